package com.evlalor.unifiedplatform.view.IView;

import com.evlalor.unifiedplatform.model.patient.PatientListModel;
import com.evlalor.unifiedplatform.view.base.IBaseProgressView;

import java.util.List;

/**
 * One callback replaces the recycler's contents with a PatientListModel list; progress handling
 * comes from the base view.
 */
public interface ISendPatientView extends IBaseProgressView {

    void resetDataToRecycler(List<PatientListModel> data);
}
