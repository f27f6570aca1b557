/*
 * Builds one greenDAO session over a database for ten entity types. For each DAO class it takes
 * the DaoConfig from the supplied map, clones it, and sets up an identity scope of the requested
 * type on the clone. It then builds the DAO on that config with this session and registers the DAO
 * under its entity class so the base session can route generic calls. clear() empties those
 * per-session entity caches, and the getters hand out the same DAO instances for the session's
 * whole life.
 */
package com.greendao.qbcdao;

import com.ak.zjjk.zjjkqbc.activity.main.yaopin.QBCYaopinBean;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJSsBean;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXJSSBean;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCChufangLishisousuoBean;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCKuaijiehuifuBean;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCShoucangYaopinLishisousuoBean;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCYaopinLishisousuoBean;
import com.ak.zjjk.zjjkqbc.third.sqlite.QBCpatientLishisousuoBean;
import com.evlalor.unifiedplatform.model.RecorderOrderModel;
import com.evlalor.unifiedplatform.model.im.ConsultationModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of all entities and their identity scopes.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned configs, one per DAO; each carries the identity scope (entity cache) that
     * clear() empties.
     */
    private final DaoConfig qBCYaopinBeanDaoConfig;
    private final DaoConfig qBCWJSsBeanDaoConfig;
    private final DaoConfig qBCXJSSBeanDaoConfig;
    private final DaoConfig qBCChufangLishisousuoBeanDaoConfig;
    private final DaoConfig qBCKuaijiehuifuBeanDaoConfig;
    private final DaoConfig qBCpatientLishisousuoBeanDaoConfig;
    private final DaoConfig qBCShoucangYaopinLishisousuoBeanDaoConfig;
    private final DaoConfig qBCYaopinLishisousuoBeanDaoConfig;
    private final DaoConfig consultationModelDaoConfig;
    private final DaoConfig recorderOrderModelDaoConfig;

    /**
     * One DAO per entity, created once in the constructor and shared by every caller of the
     * matching getter.
     */
    private final QBCYaopinBeanDao qBCYaopinBeanDao;
    private final QBCWJSsBeanDao qBCWJSsBeanDao;
    private final QBCXJSSBeanDao qBCXJSSBeanDao;
    private final QBCChufangLishisousuoBeanDao qBCChufangLishisousuoBeanDao;
    private final QBCKuaijiehuifuBeanDao qBCKuaijiehuifuBeanDao;
    private final QBCpatientLishisousuoBeanDao qBCpatientLishisousuoBeanDao;
    private final QBCShoucangYaopinLishisousuoBeanDao qBCShoucangYaopinLishisousuoBeanDao;
    private final QBCYaopinLishisousuoBeanDao qBCYaopinLishisousuoBeanDao;
    private final ConsultationModelDao consultationModelDao;
    private final RecorderOrderModelDao recorderOrderModelDao;

    /**
     * Precondition: daoConfigMap must hold an entry for each of the ten DAO classes, because a
     * missing entry makes get return null and the clone call then throws NullPointerException;
     * type decides what kind of identity scope every config receives.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session, which the DAOs and registered operations work
        // against.
        super(db);

        // initIdentityScope runs on the clone, not on the map's entry, so the scope set up here
        // belongs to this session's config.
        qBCYaopinBeanDaoConfig = daoConfigMap.get(QBCYaopinBeanDao.class).clone();
        qBCYaopinBeanDaoConfig.initIdentityScope(type);

        qBCWJSsBeanDaoConfig = daoConfigMap.get(QBCWJSsBeanDao.class).clone();
        qBCWJSsBeanDaoConfig.initIdentityScope(type);

        qBCXJSSBeanDaoConfig = daoConfigMap.get(QBCXJSSBeanDao.class).clone();
        qBCXJSSBeanDaoConfig.initIdentityScope(type);

        qBCChufangLishisousuoBeanDaoConfig = daoConfigMap.get(QBCChufangLishisousuoBeanDao.class).clone();
        qBCChufangLishisousuoBeanDaoConfig.initIdentityScope(type);

        qBCKuaijiehuifuBeanDaoConfig = daoConfigMap.get(QBCKuaijiehuifuBeanDao.class).clone();
        qBCKuaijiehuifuBeanDaoConfig.initIdentityScope(type);

        qBCpatientLishisousuoBeanDaoConfig = daoConfigMap.get(QBCpatientLishisousuoBeanDao.class).clone();
        qBCpatientLishisousuoBeanDaoConfig.initIdentityScope(type);

        qBCShoucangYaopinLishisousuoBeanDaoConfig = daoConfigMap.get(QBCShoucangYaopinLishisousuoBeanDao.class).clone();
        qBCShoucangYaopinLishisousuoBeanDaoConfig.initIdentityScope(type);

        qBCYaopinLishisousuoBeanDaoConfig = daoConfigMap.get(QBCYaopinLishisousuoBeanDao.class).clone();
        qBCYaopinLishisousuoBeanDaoConfig.initIdentityScope(type);

        consultationModelDaoConfig = daoConfigMap.get(ConsultationModelDao.class).clone();
        consultationModelDaoConfig.initIdentityScope(type);

        recorderOrderModelDaoConfig = daoConfigMap.get(RecorderOrderModelDao.class).clone();
        recorderOrderModelDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its scope, because each DAO is built from
        // its config and picks up that scope from it; creating a DAO earlier would leave it
        // without the cache.
        qBCYaopinBeanDao = new QBCYaopinBeanDao(qBCYaopinBeanDaoConfig, this);
        qBCWJSsBeanDao = new QBCWJSsBeanDao(qBCWJSsBeanDaoConfig, this);
        qBCXJSSBeanDao = new QBCXJSSBeanDao(qBCXJSSBeanDaoConfig, this);
        qBCChufangLishisousuoBeanDao = new QBCChufangLishisousuoBeanDao(qBCChufangLishisousuoBeanDaoConfig, this);
        qBCKuaijiehuifuBeanDao = new QBCKuaijiehuifuBeanDao(qBCKuaijiehuifuBeanDaoConfig, this);
        qBCpatientLishisousuoBeanDao = new QBCpatientLishisousuoBeanDao(qBCpatientLishisousuoBeanDaoConfig, this);
        qBCShoucangYaopinLishisousuoBeanDao = new QBCShoucangYaopinLishisousuoBeanDao(qBCShoucangYaopinLishisousuoBeanDaoConfig, this);
        qBCYaopinLishisousuoBeanDao = new QBCYaopinLishisousuoBeanDao(qBCYaopinLishisousuoBeanDaoConfig, this);
        consultationModelDao = new ConsultationModelDao(consultationModelDaoConfig, this);
        recorderOrderModelDao = new RecorderOrderModelDao(recorderOrderModelDaoConfig, this);

        // Registering maps each entity class to its DAO, so session-level operations given an
        // entity object find the DAO by the object's class; an entity class left out here cannot
        // be handled through those generic calls.
        registerDao(QBCYaopinBean.class, qBCYaopinBeanDao);
        registerDao(QBCWJSsBean.class, qBCWJSsBeanDao);
        registerDao(QBCXJSSBean.class, qBCXJSSBeanDao);
        registerDao(QBCChufangLishisousuoBean.class, qBCChufangLishisousuoBeanDao);
        registerDao(QBCKuaijiehuifuBean.class, qBCKuaijiehuifuBeanDao);
        registerDao(QBCpatientLishisousuoBean.class, qBCpatientLishisousuoBeanDao);
        registerDao(QBCShoucangYaopinLishisousuoBean.class, qBCShoucangYaopinLishisousuoBeanDao);
        registerDao(QBCYaopinLishisousuoBean.class, qBCYaopinLishisousuoBeanDao);
        registerDao(ConsultationModel.class, consultationModelDao);
        registerDao(RecorderOrderModel.class, recorderOrderModelDao);
    }
    
    /**
     * Drops cached entities for all ten DAOs, so later loads read from the database again; the
     * DAOs, configs and tables stay unchanged.
     */
    public void clear() {
        qBCYaopinBeanDaoConfig.clearIdentityScope();
        qBCWJSsBeanDaoConfig.clearIdentityScope();
        qBCXJSSBeanDaoConfig.clearIdentityScope();
        qBCChufangLishisousuoBeanDaoConfig.clearIdentityScope();
        qBCKuaijiehuifuBeanDaoConfig.clearIdentityScope();
        qBCpatientLishisousuoBeanDaoConfig.clearIdentityScope();
        qBCShoucangYaopinLishisousuoBeanDaoConfig.clearIdentityScope();
        qBCYaopinLishisousuoBeanDaoConfig.clearIdentityScope();
        consultationModelDaoConfig.clearIdentityScope();
        recorderOrderModelDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance created in the constructor, so repeated calls yield the
     * same object and share its identity scope.
     */
    public QBCYaopinBeanDao getQBCYaopinBeanDao() {
        return qBCYaopinBeanDao;
    }

    public QBCWJSsBeanDao getQBCWJSsBeanDao() {
        return qBCWJSsBeanDao;
    }

    public QBCXJSSBeanDao getQBCXJSSBeanDao() {
        return qBCXJSSBeanDao;
    }

    public QBCChufangLishisousuoBeanDao getQBCChufangLishisousuoBeanDao() {
        return qBCChufangLishisousuoBeanDao;
    }

    public QBCKuaijiehuifuBeanDao getQBCKuaijiehuifuBeanDao() {
        return qBCKuaijiehuifuBeanDao;
    }

    public QBCpatientLishisousuoBeanDao getQBCpatientLishisousuoBeanDao() {
        return qBCpatientLishisousuoBeanDao;
    }

    public QBCShoucangYaopinLishisousuoBeanDao getQBCShoucangYaopinLishisousuoBeanDao() {
        return qBCShoucangYaopinLishisousuoBeanDao;
    }

    public QBCYaopinLishisousuoBeanDao getQBCYaopinLishisousuoBeanDao() {
        return qBCYaopinLishisousuoBeanDao;
    }

    public ConsultationModelDao getConsultationModelDao() {
        return consultationModelDao;
    }

    /**
     * Like the others, this returns the DAO built and registered in the constructor rather than
     * building a new one.
     */
    public RecorderOrderModelDao getRecorderOrderModelDao() {
        return recorderOrderModelDao;
    }

}
