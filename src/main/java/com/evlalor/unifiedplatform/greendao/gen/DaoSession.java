/*
 * Holds the two greenDAO DAOs, for RecorderOrderModel and ConsultationModel, over one Database.
 * Each DAO is built from its own copy of the shared DaoConfig, so entity caching belongs to this
 * session. The constructor keeps a fixed order: clone the config and set up its identity scope,
 * build the DAO on it, then register the DAO by entity class so the generic AbstractDaoSession
 * methods can find it.
 */
package com.evlalor.unifiedplatform.greendao.gen;

import com.evlalor.unifiedplatform.model.RecorderOrderModel;
import com.evlalor.unifiedplatform.model.im.ConsultationModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig recorderOrderModelDaoConfig;
    private final DaoConfig consultationModelDaoConfig;

    private final RecorderOrderModelDao recorderOrderModelDao;
    private final ConsultationModelDao consultationModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning puts the identity-scope cache set up next on this session's copy, not on the
        // map's shared config; a missing map entry throws NullPointerException here.
        recorderOrderModelDaoConfig = daoConfigMap.get(RecorderOrderModelDao.class).clone();
        recorderOrderModelDaoConfig.initIdentityScope(type);

        consultationModelDaoConfig = daoConfigMap.get(ConsultationModelDao.class).clone();
        consultationModelDaoConfig.initIdentityScope(type);

        recorderOrderModelDao = new RecorderOrderModelDao(recorderOrderModelDaoConfig, this);
        consultationModelDao = new ConsultationModelDao(consultationModelDaoConfig, this);

        registerDao(RecorderOrderModel.class, recorderOrderModelDao);
        registerDao(ConsultationModel.class, consultationModelDao);
    }
    
    /**
     * Drops cached entities from both identity scopes only; rows stored in the database are
     * untouched.
     */
    public void clear() {
        recorderOrderModelDaoConfig.clearIdentityScope();
        consultationModelDaoConfig.clearIdentityScope();
    }

    public RecorderOrderModelDao getRecorderOrderModelDao() {
        return recorderOrderModelDao;
    }

    public ConsultationModelDao getConsultationModelDao() {
        return consultationModelDao;
    }

}
