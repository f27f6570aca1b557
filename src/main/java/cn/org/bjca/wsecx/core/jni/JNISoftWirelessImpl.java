/*
 * Implements a software security device on Android. A user PIN gates private-key use, key
 * containers and data files live in file-backed stores, and private-key cryptography is delegated
 * to a native SecurityNative object. setEnv must run before most calls, because it sets the
 * context that many methods test first and creates the stores and builders. login checks the PIN
 * against the record in user slot 1 and keeps the plain PIN in the pin field. Later sign, decrypt
 * and key-wrap calls hash that PIN with the device serial and pass it to the native layer.
 * Failures come back either as numeric codes or as a WSecurityEngineException carrying a code.
 */
package cn.org.bjca.wsecx.core.jni;

import android.content.Context;

import cn.org.bjca.wsecx.core.asn1.x509.RSAPublicKeyStructure;
import cn.org.bjca.wsecx.core.crypto.params.RSAKeyParameters;
import cn.org.bjca.wsecx.interfaces.BJCAWirelessInterface;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.encoder.Base64;
import cn.org.bjca.wsecx.outter.util.CryptoUtil;
import cn.org.bjca.wsecx.soft.bean.CertKey;
import cn.org.bjca.wsecx.soft.bean.CertKeyBuild;
import cn.org.bjca.wsecx.soft.bean.KeyContainer;
import cn.org.bjca.wsecx.soft.build.IWSexAlgBuilder;
import cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg;
import cn.org.bjca.wsecx.soft.build.WSexAlgBuilder;
import cn.org.bjca.wsecx.soft.build.sign.IWSexSignBuilder;
import cn.org.bjca.wsecx.soft.build.sign.WSexSignBuilder;
import cn.org.bjca.wsecx.soft.core.KeyParamConvert;
import cn.org.bjca.wsecx.soft.store.ContainerStore;
import cn.org.bjca.wsecx.soft.store.DataStore;
import cn.org.bjca.wsecx.soft.store.FileContainerStore;
import cn.org.bjca.wsecx.soft.store.FileDataStore;
import cn.org.bjca.wsecx.soft.store.FilePinCounter;
import cn.org.bjca.wsecx.soft.store.FileUserSlots;
import cn.org.bjca.wsecx.soft.store.PinCounter;
import cn.org.bjca.wsecx.soft.store.UserSlots;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class JNISoftWirelessImpl implements BJCAWirelessInterface {
	
	private Context context;
	/**
	 * Fixed plaintext that priEncrypt wraps under the user PIN to build the slot 1 record that
	 * login checks; it also prefixes the device-ID material in getDeviceID.
	 */
	private final static String INITDATA = "BJCA";
	private final static String PIDVID = "0000_0000";
	/**
	 * Read from Build.SERIAL in setEnv and mixed into both getDeviceID and getEncodePin, so every
	 * derived value depends on the device serial.
	 */
	private String deviceID;
	/**
	 * Becomes true only in login and is cleared by logout, finalizeEnv, initDevice and a failed
	 * login; importCertificate, priKeyDecryption, signData, generateKeyPair and deleteFile require
	 * it.
	 */
	private boolean isLogin = false;
	/**
	 * Plain PIN from the last successful login or PIN change; logout sets it to an empty string.
	 */
	private String pin;
	private static final int WPERROR = 1999;
	
	private IWSexAlgBuilder algBuild = null;
	private IWSexSignBuilder signBuild = null;	
	private ContainerStore certManager = null;	
	private UserSlots userManager = null;
	private PinCounter keyPinManager = null;
	private DataStore dataManager = null;
	/**
	 * Obtained in the constructor, so it exists even before setEnv; every private-key operation
	 * goes through it.
	 */
	private SecurityNative sec = null;
	
	public JNISoftWirelessImpl()
	{
		sec = SecurityNative.getInstance();
	}
	@Override
	public int setEnv(Context context) throws WSecurityEngineException
	{
		this.context = context;
		this.deviceID = android.os.Build.SERIAL;
		
		algBuild = new WSexAlgBuilder();
		signBuild = new WSexSignBuilder();
		certManager = new FileContainerStore(this.context);
		
		userManager = new FileUserSlots(this.context);
		keyPinManager = new FilePinCounter(context);
		dataManager = new FileDataStore(context);
		
		return 1;
	}	
	@Override
	public boolean finalizeEnv()
	{
		isLogin = false;
		context = null;
		return true;
	}
	@Override
	public Vector<String> getContainerList()
	{
		if(context == null)
		{
			return new Vector<String>();
		}
		else
		{
			if(null != certManager)
			{
				HashMap<String, KeyContainer> mapContainer = certManager.list();
				return new Vector<String>(mapContainer.keySet());
			}
			else
			{
				return new Vector<String>();
			}			
		}
	}
	@Override
	public String getDeviceInfo(int type)
	{
		if(context == null)
		{
			return "系统未初始化 ";
		}
		String devType = "no match";
		// Type values outside 1 to 6 leave the result as "no match".
		switch(type)
		{
			case 1:
				devType = "SOFT";
				break;
			case 2:
				devType = "BJCASOFT_MATCH";
				break;
			case 3:
				devType = android.os.Build.SERIAL;
				break;
			case 4:
				devType = "10";
				break;
			case 5:
				// Reports the value from keyPinManager.triesLeft() as a decimal string.
				devType = keyPinManager.triesLeft()+"";
				break;
			case 6:
				devType = PIDVID;
				break;
		}
		return devType;
	}
	@Override
	public boolean logout()
	{
		isLogin = false;
		pin = "";
		return true;
	}
	@Override
	public byte[] symEncrypt(byte[] key,byte[]plain,int symtype,int ctlMode,byte[] initVector) throws WSecurityEngineException
	{
		if(context == null)
		{
			throw new WSecurityEngineException(1010, "symEncrypt error");
		}
		if(key == null || plain == null)
		{
			throw new WSecurityEngineException(1020, "input param is null" + key);
		}
		return algBuild.buildSymm(symtype).encrypt(plain, key, symtype, ctlMode, initVector);
	}
	@Override
	public byte[] symDecrypt(byte[] key,byte[]cipher,int symtype,int ctlMode,byte[] initVector) throws WSecurityEngineException
	{
		if(context == null)
		{
			throw new WSecurityEngineException(1008, "symDecrypt error");
		}
		if(key == null || cipher == null)
		{
			throw new WSecurityEngineException(1020, "input param is null" + key);
		}
		return algBuild.buildSymm(symtype).decrypt(cipher, key, symtype, ctlMode, initVector);
	}
	@Override
	public byte[]  genRandom(int randomCount)  throws WSecurityEngineException
	{
		return algBuild.genRandomNum(randomCount);
	}
	@Override
	public byte[] exportCertificate(String certLable,int keyType) throws WSecurityEngineException
	{	   
	    if(context == null)
	    {
	    	throw new WSecurityEngineException(1008, "exportCertificate error");
	    }
	    if(keyType != 2 && keyType != 1)
	    {
	    	throw new WSecurityEngineException(1003, "no keyuse match type");
	    }
	   
	    try 
	    {
			KeyContainer bjcaContent = this.certManager.get(certLable,keyType);
			if(null != bjcaContent)
			{
				CertKey certKey = CertKeyBuild.getCert(bjcaContent.getContent());
				return certKey.getCert();
			}
			else
			{
				return null;
			}
		}
	    catch (Exception e) 
		{
	    	e.printStackTrace();
			throw new WSecurityEngineException(1017, e);
		} 	   
	}
	@Override
	public byte[] exportPubKey(String certLable,int keyType) throws WSecurityEngineException
	{	    	    
		if(context == null)
		{
			throw new WSecurityEngineException(1008, "exportPubKey context error");
		}
		if(keyType != 2 && keyType != 1)
		{
			throw new WSecurityEngineException(1003, "exportPubKey keyType error");
		}
		try 
		{
			KeyContainer bjcaContent = this.certManager.get(certLable,keyType);
			if(null != bjcaContent)
			{
				CertKey certKey = CertKeyBuild.getCert(bjcaContent.getContent());
				int keyAlg = certKey.getCertType();
				byte[] publickey = certKey.getPubKey();
				// Cert types 1 and 3 parse the stored public key into modulus and exponent and
				// return its RSAPublicKeyStructure encoding. The catch below also catches the 1002
				// and 1017 exceptions thrown in this block, so they reach the caller wrapped under
				// code 1017.
				if(keyAlg == 1 || keyAlg == 3)
				{ 
					RSAKeyParameters rsaKeyParameters = KeyParamConvert.getRSAKeyParameters(new ByteArrayInputStream(publickey));
					return new RSAPublicKeyStructure(rsaKeyParameters.getModulus(), rsaKeyParameters.getExponent()).getEncoded();
				}			
				else if(keyAlg == 2)
				{
					// SM2 public key is returned as stored
				}
				else
				{
					throw new WSecurityEngineException(1002, "没有匹配的非对称算法=="+keyAlg);
				}
				return publickey;
			}
			else
			{
				throw new WSecurityEngineException(1017,  "exportPubKey is null");
			}
		}
		catch(Exception e) 
		{
			e.printStackTrace();
			throw new WSecurityEngineException(1017, e);
		} 
	}
	@Override
	public int importCertificate(String certLable,int keyType,byte[] cert)
	{	
		int errcode = 1;
		if(isLogin == false)
		{
			errcode = 1001;
		}
		else
		{			
			if(keyType != 2 && keyType != 1)
			{
				errcode = 1003;
			}
			else
			{
				if(!algBuild.isCertSupported(cert))
				{
					errcode = 1004;
				}
				else
				{
					try
					{
					    if(!certManager.setCert(certLable, keyType, cert))
					    {
					    	errcode = 1005;
					    }	
					}
					catch(Exception e)
					{
						e.printStackTrace();
						errcode = 1005;
					}
				}
			}
		}		
		return errcode;
	}
	@Override
	public byte[] pubKeyEncryption(byte[] cert, byte[] plain) throws WSecurityEngineException
	{
		return algBuild.buildAsymm(cert).encrypt(plain,cert);	
	}	
	@Override
	public byte[] priKeyDecryption(String certLable,int keyType,byte[] cipher)  throws WSecurityEngineException
	{
		if(this.isLogin)
		{
			if(keyType != 2 && keyType != 1)
			{
				throw new WSecurityEngineException(1003, "no keyuse match type");
			}
			try 
			{
				// A missing container makes certManager.get() return null, which is reported as an
				// engine error.
				KeyContainer bjcaContent = this.certManager.get(certLable,keyType);
				if(null == bjcaContent)
				{
					throw new  WSecurityEngineException(1005, "没有找到匹配的证书："+certLable+"=keyType="+keyType);
				}
				CertKey certKey = CertKeyBuild.getCert(bjcaContent.getContent());
				int algType = certKey.getCertType();
				byte[] encryptPriKey = certKey.getPriKey();
				byte[] cert = certKey.getPubKey();
				// The native call gets the PIN-wrapped private key, the stored public key, the
				// derived device ID and the encoded PIN, with algType passed for both algorithm
				// arguments. Only IOException is caught here; a WSecurityEngineException keeps its
				// own code.
				return sec.priKeyDecryption(encryptPriKey, encryptPriKey.length, 
						cert, cert.length, cipher, cipher.length, getDeviceID(),
						getEncodePin(pin), algType, algType);
			} 
			catch (IOException e) 
			{
				throw new  WSecurityEngineException(1017,e);
			}
		}
		else
		{
			throw new  WSecurityEngineException(1001, "priKeyDecryption login error");
		}
	}
	@Override
	public byte[] signData(String certLable,int keyType,int signAlg,byte[] plain,boolean getCert) throws WSecurityEngineException
	{
		if(this.isLogin)
		{
			try
			{
				KeyContainer bjcaContent = this.certManager.get(certLable,keyType);
				if(null != bjcaContent)
				{
					CertKey certKey = CertKeyBuild.getCert(bjcaContent.getContent());
					int algType = certKey.getCertType();
					byte[] encryptPriKey = certKey.getPriKey();
					byte[] cert = certKey.getPubKey();
					// getCert is passed to the native layer as 1 or 0.
					return sec.signData(encryptPriKey, encryptPriKey.length, cert, cert.length, plain, plain.length, 
							getDeviceID(), getEncodePin(pin), algType, signAlg, getCert?1:0);
				}
				else
				{
		            throw new  WSecurityEngineException(1005, "没有找到匹配的证书："+certLable+"=keyType="+keyType);
				}
			}
			catch (IOException e) 
			{
				// Read or parse failures while signing use code 1027, not the 1017 used by
				// priKeyDecryption.
				throw new  WSecurityEngineException(1027,e);
			} 
		}
		else
		{
			throw new  WSecurityEngineException(1001, "signData login error");
		}	
	}
	@Override
	public boolean verifySignedData(byte[] cert,byte[] orignData,byte[] signData,int signAlg,boolean hasCert)
	{ 
		 boolean result = false;
		try
		{
		     IWSexAsymmAlg computePub = algBuild.buildAsymm(cert);
		     byte[] tempPubkey = computePub.getPubKeyByCert(cert);
		         
		     if(tempPubkey != null)
		     {
		          String algstring = computePub.getKeyAlg(cert);
		          result = signBuild.buildSign(algstring, signAlg).verify(orignData, signData, tempPubkey, hasCert);			    		           
			 }	       
		}
		catch (WSecurityEngineException e)
		{
			  result = false;
		}
		return result;
	}	
	@Override
	public int initDevice(String soName, String userName,String userPin,int pintype)
	{
		int errcode = 1;
		if(context == null)
		{
			errcode = 1010;
		}
		else if(userPin == null || userPin.length()<4 || userPin.length() > 16)
		{
			errcode = 1006;
		}
		else
		{
			//删除所有证书数据
			certManager.deleteAll();
			
			//删除所有密码器相关数据
			keyPinManager.clear();
			userManager.clear();
				
			//删除所有文件
			dataManager.deleteAll();		    
		    String tempsoname = soName;
		    String tempusername = userName;

			if(null == soName)
			{
				tempsoname = "bjcaSuper";
			}
			if(null == userName)
			{
				tempusername = "bjcaAdmin";			
			}
			
			// Digest type 1 hashes the SO name, or "bjcaSuper" when it is null, into slot 3.
			byte[] hashData = algBuild.buildDigest(1).hash(tempsoname.getBytes());
			userManager.write(hashData, 3);
			
			hashData = algBuild.buildDigest(1).hash(tempusername.getBytes());
			userManager.write(hashData, 2);
			
			// Slot 1 holds INITDATA wrapped under the new PIN; login later hands this record to
			// the native check.
			byte[] tempdata = priEncrypt(userPin, INITDATA.getBytes());
			userManager.write(tempdata, 1);
			
			this.isLogin = false;
		}
		return errcode;
	}
	@Override
	public int modifyUserPin(String orignUserPin,String newUserPin) throws WSecurityEngineException
	{
		int errcode;
		
		if(context == null)
		{
			errcode = 1010;
		}
		else if(newUserPin == null ||orignUserPin == null)
		{
			errcode = 1006;
		}
		else if(newUserPin.length()<4 || newUserPin.length() > 16)
		{
			errcode = 1006;
		}
		else
		{
			errcode = login(orignUserPin);
			if(errcode == 0)
			{
				boolean changePin = false;
				HashMap<String, KeyContainer> mapContainer = certManager.list();
				// When certManager.list() returns null, changePin stays false and the method returns
				// -1 even though the old PIN was correct.
				if(null != mapContainer)
				{
					changePin = true;
					HashMap<String, byte[]> oldKeys = new HashMap<String, byte[]>();
					for(String keyname:mapContainer.keySet())
					{			
						try
						{
							// Only keys of type 2 are re-encrypted under the new PIN. A failed
							// step stops the loop and restores the keys already rewritten, so
							// they keep the old PIN like the user record.
							KeyContainer bjcaContent = this.certManager.get(keyname,2);
							if(null != bjcaContent)
							{
								CertKey certKey = CertKeyBuild.getCert(bjcaContent.getContent());		        
								byte[] encryptPriKey = certKey.getPriKey(); 
								
								byte[] modifyPriKey = sec.modifyPriEncrypt(getDeviceID(), getEncodePin(orignUserPin),
										getEncodePin(newUserPin), encryptPriKey, encryptPriKey.length);
							    
								if(null != modifyPriKey)
								{
									if(!this.certManager.setPriKey(keyname, 2, modifyPriKey))
							    	{
							    		changePin = false;
							    		restorePriKeys(oldKeys);
							    		break;
							    	}
									// The old wrapped key is recorded only after the store accepts
									// the new one, so restorePriKeys puts back exactly the keys
									// already rewritten.
									oldKeys.put(keyname, encryptPriKey);
								}
								else
								{
									restorePriKeys(oldKeys);
									throw new  WSecurityEngineException(1005,
											"私钥解密失败："+keyname);
								}
							}
							else
							{
								restorePriKeys(oldKeys);
					            throw new  WSecurityEngineException(1005, 
					            		"没有找到匹配的证书："+keyname);
							}
						}
						catch(IOException e)
						{
							restorePriKeys(oldKeys);
							throw new  WSecurityEngineException(1005,e.getMessage());
						}
					}
				}
				
				if(changePin)
				{
					// Slot 1 is rewritten only after every key succeeded, so on any earlier
					// failure the old PIN still opens both the user record and the keys.
					byte[] tempdata = priEncrypt(newUserPin, INITDATA.getBytes());
					userManager.write(tempdata, 1);
					errcode = 0;
					pin = newUserPin;
				}
				else
				{
					errcode = -1;
				}
			}
		}
		return errcode;
	}
	@Override
	public int modifyAdminPin(String orignAdminPin, String newAdminPin)
	{
		int errcode = 1;
		if(context == null)
		{
			errcode = 1010;
		}
		else if(orignAdminPin == null || newAdminPin == null)
		{
			errcode = 1006;
		}
		else
		{
			byte[] tempdata = algBuild.buildDigest(1).hash(orignAdminPin.getBytes());
			if(userManager.matches(tempdata, 2))
			{
				tempdata = algBuild.buildDigest(1).hash(newAdminPin.getBytes());
				userManager.write(tempdata, 2);
				errcode = 0;
			}
			else
			{
				errcode = -1;
			}
		}	
		return errcode;
	}
	@Override
	public int unLockDevice(String soPin, String newUserPin)
	{
		int errcode = 1;
		if(context == null)
		{
			errcode = 1010;
		}
		else if(soPin == null)
		{
			errcode = 1006;
		}
		else if(!soPin.equalsIgnoreCase(userManager.readHex(2)))
		{
			errcode = 1007;//失败
		}
		else
		{
			userManager.clear();
			keyPinManager.clear();
			byte[] tempdata = priEncrypt(newUserPin, INITDATA.getBytes());
			userManager.write(tempdata, 1);
		}	
		return errcode;
	}
	@Override
	public int generateKeyPair(String certLable,int algType)throws  WSecurityEngineException
	{
		if(isLogin)
		{
			try 
			{
				IWSexAsymmAlg builder = algBuild.buildAsymm(algType);
				Hashtable<String, byte[]> keyPair =builder.generateKeyPairJNI();
				
				CertKey certKey = new CertKey();
				certKey.setCertType(algType);
				certKey.setKeyUse(2);
				
				// The JNI key pair arrives as a table keyed by these two names.
				byte[] pubKey = keyPair.get("PUBLICKEY");
				byte[] priKey = keyPair.get("PRIVATEKEY");
				
				priKey = priEncrypt(pin, priKey);
				certKey.setPriKey(priKey);
				certKey.setPubKey(pubKey);
				byte[] bjcaContent = CertKeyBuild.getByteCert(certKey);
				// The container is saved with key use 2, the same key type that modifyUserPin
				// re-wraps.
				return  this.certManager.save(certLable, bjcaContent, null)?1:-1;		
			}
			catch (IOException e)
			{
				e.printStackTrace();
				throw new  WSecurityEngineException(1017,e);
			}	
		}
		else
		{
			return  1001;
		}
	}
	
	@Override
	public int importEncryptionKeyPair(String certLable,byte[] encPrivateKey,byte[] encCert,byte[] userPassword,int algType)
	{
		return 1;
	}
	
	@Override
	public int importP12(String certLable,int algType,byte[]p12data,byte[] password)throws WSecurityEngineException
	{
		throw new  WSecurityEngineException(WPERROR, "importP12 no impl");
	}
	
	@Override
	public int deleteContainer(String certLable)
	{		
		if(context == null)
		{
			return 1010;
		}
		else
		{
			certManager.delete(certLable);
			return 1;
		}
	}
	@Override
	public int login(String userPin)
	{
		int errcode = 1008;	
		if(context == null)
		{
			errcode = 1010;
		}
		else
		{
			// A null slot 1 means no user PIN record exists, so login cannot succeed.
			if(userManager.readHex(1) != null)
			{	
				try
				{
					if(this.keyPinManager.isLocked())
					{
						errcode = 1009;
						return errcode;
					}
				} 
				catch (Exception e1) 
				{
					errcode = 1008;
					return errcode;
				}
				
				byte[] tempbuffer = userManager.read(1);
				// Only a positive native result counts as a match; success resets the failure
				// counter to 0.
				if(sec.login(getDeviceID(), getEncodePin(userPin), tempbuffer, tempbuffer.length) >0)
				{
					this.keyPinManager.setCount((byte)0);
					this.isLogin = true;
					this.pin = userPin;
					return 0;
				}
				else
				{
					this.isLogin = false;
					// Remaining tries are 10 minus the failure count returned by
					// keyPinManager.addFailure(). For example, after 3 failures this returns 7. Once the
					// count reaches 10 the result is 1009, the same code as the locked check
					// above.
					int leftcount = 9 - this.keyPinManager.addFailure() + 1;
					if(leftcount > 0)
					{
						return leftcount;
					}
					else
					{
						return 1009;
					}
				}
		    }
		    else
		    {
		    	errcode = 1008;
		    }
		}
		return errcode;
	}
	////////////////解密////////////////
	/**
	 * 得到解密的deviceID
	 */
	private String getDeviceID()
	{
		// Deterministic for a given serial: the same concatenated text always yields the same
		// SM3-derived key and Base64 string.
		return Base64.encode(CryptoUtil.generateSM3Key((INITDATA + deviceID + "LYDHXW").toCharArray()));
	}
	
	private String getEncodePin(String pin)
	{
		// Derived the same way as the device ID but from the PIN plus serial; login, sign, decrypt
		// and key-wrap calls receive this encoded form instead of the plain PIN.
		return Base64.encode(CryptoUtil.generateSM3Key((pin + deviceID).toCharArray()));
	}
	private byte[] priEncrypt(String pin, byte[] plain)
	{
		// Wraps plain under the device ID and encoded PIN. It builds the slot 1 record and the
		// stored form of generated private keys.
		return sec.priEncrypt(getDeviceID(), getEncodePin(pin), plain, plain.length);
	}
	private void restorePriKeys(HashMap<String, byte[]> oldKeys)
	{
		for(String name:oldKeys.keySet())
		{
			try
			{
				this.certManager.setPriKey(name, 2, oldKeys.get(name));
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	private static byte[] asUnsignedByteArray(BigInteger value)
    {
		byte[] bytes = value.toByteArray();
		if (bytes[0] == 0)
		{
			byte[] tmp = new byte[bytes.length - 1];
			System.arraycopy(bytes, 1, tmp, 0, tmp.length);
			return tmp;
		}
		else
		{
			return bytes;
		}
    }
	@Override
	public byte[] pubKeyEncryption(String certLable, int type, byte[] sessionKey) throws WSecurityEngineException 
	{
		throw new  WSecurityEngineException(WPERROR, "pubKeyEncryption no impl");
	}
	
	@Override
    public byte[] readFile(String fileName)
    {
		// Reading, writing and listing files need no login; only deleteFile checks isLogin, and it
		// returns -1 when logged out.
		return this.dataManager.read(fileName);
    }
	 
    @Override
    public int  writeFile(String fileName,byte[] content )
    {
		return this.dataManager.write(fileName,content);
    }
    @Override
    public int deleteFile(String fileName)
    {
    	if(!this.isLogin)
    	{
    		return -1;
    	}
		return this.dataManager.delete(fileName);
    }
    @Override
    public Vector<String>  getFileList()
    {    	
		return this.dataManager.list();
    }
    
    public byte[] encryptPin(String pin, String data)
	{
		return sec.encryptPin(pin, pin.length(), data, data.length());
	}
    
    public byte[] decryptPin(String pin, byte[]err)
    {
    	return sec.decryptPin(pin,pin.length(),err,err.length);
    }
	
}
