/*
 * One no-argument method that returns a SignImageResult; nothing is passed in, so the implementer
 * gathers any input itself.
 */
package cn.org.bjca.signet.component.core.interfaces;

import cn.org.bjca.signet.component.core.bean.results.SignImageResult;

/**
 * Builds the result of one kind of core request from the shared result map.
 */
public interface SetSignImageInterface {
    SignImageResult createSetSignImageResult();
}
