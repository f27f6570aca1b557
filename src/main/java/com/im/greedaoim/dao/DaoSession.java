/*
 * Builds and holds one data-access object for each of ten stored bean types, all sharing the
 * session's database. The constructor takes a template config for each DAO class from the supplied
 * map and clones it. It then sets up an identity scope of the requested type on the clone, builds
 * the DAO on that clone with this session, and registers the DAO under its bean class. clear()
 * empties those per-session identity scopes, and the getters hand out the DAOs built once in the
 * constructor.
 */
package com.im.greedaoim.dao;

import com.example.myim.bean.DialogueListBean;
import com.example.myim.bean.DialogueUserBean;
import com.example.myim.bean.MSGgetBoxListBean;
import com.example.myim.bean.MSGoffsetBean;
import com.example.myim.bean.MSGpullPushListBean;
import com.example.myim.bean.MessageListBean;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCDialogueMembersBean;
import com.example.myim.bean.QBCMSGgetBoxListBean;
import com.example.myim.bean.QBCMessageListBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession
{

	/**
	 * Each DAO is paired with the cloned config it was built on; the config is kept as a field so
	 * clear() can reach its identity scope later.
	 */
	private final DialogueListBeanDao dialogueListBeanDao;
	private final DaoConfig           dialogueListBeanDaoConfig;
	private final DialogueUserBeanDao dialogueUserBeanDao;
	private final DaoConfig           dialogueUserBeanDaoConfig;
	private final MessageListBeanDao  messageListBeanDao;
	private final DaoConfig           messageListBeanDaoConfig;
	private final MSGgetBoxListBeanDao mSGgetBoxListBeanDao;
	private final DaoConfig		      mSGgetBoxListBeanDaoConfig;
	private final MSGoffsetBeanDao    mSGoffsetBeanDao;
	private final DaoConfig			  mSGoffsetBeanDaoConfig;
	private final MSGpullPushListBeanDao mSGpullPushListBeanDao;
	private final DaoConfig				mSGpullPushListBeanDaoConfig;
	private final QBCDialogueListBeanDao qBCDialogueListBeanDao;
	private final DaoConfig				 qBCDialogueListBeanDaoConfig;
	private final QBCDialogueMembersBeanDao qBCDialogueMembersBeanDao;
	private final DaoConfig				   qBCDialogueMembersBeanDaoConfig;
	private final QBCMessageListBeanDao qBCMessageListBeanDao;
	private final DaoConfig				qBCMessageListBeanDaoConfig;
	private final QBCMSGgetBoxListBeanDao qBCMSGgetBoxListBeanDao;
	private final DaoConfig				  qBCMSGgetBoxListBeanDaoConfig;

	/**
	 * The map must hold an entry for every one of the ten DAO classes used below; a missing entry
	 * makes get return null, and the clone call that follows throws NullPointerException, so the
	 * session is never built.
	 */
	public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
			daoConfigMap)
	{
		// Hands the database to the base session, which the DAOs built below share.
		super(db);

		// Cloning gives this session its own config, so the identity scope set up on the next line
		// lives on the copy and the map's entry can serve other sessions with a different scope
		// type.
		dialogueListBeanDaoConfig = daoConfigMap.get(DialogueListBeanDao.class).clone();
		dialogueListBeanDaoConfig.initIdentityScope(type);

		dialogueUserBeanDaoConfig = daoConfigMap.get(DialogueUserBeanDao.class).clone();
		dialogueUserBeanDaoConfig.initIdentityScope(type);

		messageListBeanDaoConfig = daoConfigMap.get(MessageListBeanDao.class).clone();
		messageListBeanDaoConfig.initIdentityScope(type);

		mSGgetBoxListBeanDaoConfig = daoConfigMap.get(MSGgetBoxListBeanDao.class).clone();
		mSGgetBoxListBeanDaoConfig.initIdentityScope(type);

		mSGoffsetBeanDaoConfig = daoConfigMap.get(MSGoffsetBeanDao.class).clone();
		mSGoffsetBeanDaoConfig.initIdentityScope(type);

		mSGpullPushListBeanDaoConfig = daoConfigMap.get(MSGpullPushListBeanDao.class).clone();
		mSGpullPushListBeanDaoConfig.initIdentityScope(type);

		qBCDialogueListBeanDaoConfig = daoConfigMap.get(QBCDialogueListBeanDao.class).clone();
		qBCDialogueListBeanDaoConfig.initIdentityScope(type);

		qBCDialogueMembersBeanDaoConfig = daoConfigMap.get(QBCDialogueMembersBeanDao.class).clone();
		qBCDialogueMembersBeanDaoConfig.initIdentityScope(type);

		qBCMessageListBeanDaoConfig = daoConfigMap.get(QBCMessageListBeanDao.class).clone();
		qBCMessageListBeanDaoConfig.initIdentityScope(type);

		qBCMSGgetBoxListBeanDaoConfig = daoConfigMap.get(QBCMSGgetBoxListBeanDao.class).clone();
		qBCMSGgetBoxListBeanDaoConfig.initIdentityScope(type);

		// Each DAO is built only after its config's identity scope is initialized, because the DAO
		// takes that config at construction; passing this links the DAO back to the session.
		dialogueListBeanDao = new DialogueListBeanDao(dialogueListBeanDaoConfig, this);
		dialogueUserBeanDao = new DialogueUserBeanDao(dialogueUserBeanDaoConfig, this);
		messageListBeanDao = new MessageListBeanDao(messageListBeanDaoConfig, this);

		mSGgetBoxListBeanDao = new MSGgetBoxListBeanDao(mSGgetBoxListBeanDaoConfig, this);
		mSGoffsetBeanDao = new MSGoffsetBeanDao(mSGoffsetBeanDaoConfig, this);
		mSGpullPushListBeanDao = new MSGpullPushListBeanDao(mSGpullPushListBeanDaoConfig, this);
		qBCDialogueListBeanDao = new QBCDialogueListBeanDao(qBCDialogueListBeanDaoConfig, this);
		qBCDialogueMembersBeanDao = new QBCDialogueMembersBeanDao(qBCDialogueMembersBeanDaoConfig, this);
		qBCMessageListBeanDao = new QBCMessageListBeanDao(qBCMessageListBeanDaoConfig, this);
		qBCMSGgetBoxListBeanDao = new QBCMSGgetBoxListBeanDao(qBCMSGgetBoxListBeanDaoConfig, this);

		// Registration maps each bean class to its DAO, which lets the base session's entity-based
		// calls, such as inserting or deleting a bean, find the right DAO from the object's class.
		registerDao(DialogueListBean.class, dialogueListBeanDao);
		registerDao(DialogueUserBean.class, dialogueUserBeanDao);
		registerDao(MessageListBean.class, messageListBeanDao);
		registerDao(MSGgetBoxListBean.class, mSGgetBoxListBeanDao);
		registerDao(MSGoffsetBean.class, mSGoffsetBeanDao);
		registerDao(MSGpullPushListBean.class, mSGpullPushListBeanDao);
		registerDao(QBCDialogueListBean.class, qBCDialogueListBeanDao);
		registerDao(QBCDialogueMembersBean.class, qBCDialogueMembersBeanDao);
		registerDao(QBCMessageListBean.class, qBCMessageListBeanDao);
		registerDao(QBCMSGgetBoxListBean.class, qBCMSGgetBoxListBeanDao);
	}

	/**
	 * Empties the identity scope of each of the ten configs so that cached bean instances are
	 * dropped; the database tables themselves are left untouched.
	 */
	public void clear()
	{
		dialogueListBeanDaoConfig.clearIdentityScope();
		dialogueUserBeanDaoConfig.clearIdentityScope();
		messageListBeanDaoConfig.clearIdentityScope();
		mSGgetBoxListBeanDaoConfig.clearIdentityScope();
		mSGoffsetBeanDaoConfig.clearIdentityScope();
		mSGpullPushListBeanDaoConfig.clearIdentityScope();
		qBCDialogueListBeanDaoConfig.clearIdentityScope();
		qBCDialogueMembersBeanDaoConfig.clearIdentityScope();
		qBCMessageListBeanDaoConfig.clearIdentityScope();
		qBCMSGgetBoxListBeanDaoConfig.clearIdentityScope();
	}

	/**
	 * Each getter returns the same instance on every call for the life of the session.
	 */
	public DialogueListBeanDao getDialogueListBeanDao()
	{
		return dialogueListBeanDao;
	}

	public DialogueUserBeanDao getDialogueUserBeanDao()
	{
		return dialogueUserBeanDao;
	}

	public MessageListBeanDao getMessageListBeanDao()
	{
		return messageListBeanDao;
	}

	public MSGgetBoxListBeanDao getMSGgetBoxListBeanDao() {
		return mSGgetBoxListBeanDao;
	}

	public MSGoffsetBeanDao getMSGoffsetBeanDao() {
		return mSGoffsetBeanDao;
	}

	public MSGpullPushListBeanDao getMSGpullPushListBeanDao() {
		return mSGpullPushListBeanDao;
	}

	public QBCDialogueListBeanDao getQBCDialogueListBeanDao() {
		return qBCDialogueListBeanDao;
	}

	public QBCDialogueMembersBeanDao getQBCDialogueMembersBeanDao() {
		return qBCDialogueMembersBeanDao;
	}

	public QBCMessageListBeanDao getQBCMessageListBeanDao() {
		return qBCMessageListBeanDao;
	}

	public QBCMSGgetBoxListBeanDao getQBCMSGgetBoxListBeanDao() {
		return qBCMSGgetBoxListBeanDao;
	}
}
