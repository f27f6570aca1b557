/*
 * Centralizes the app's on-disk locations and small file helpers. The path constants are built
 * once, at class initialization, from the external storage root, so the mount state at that moment
 * fixes them. initFileAccess creates the directory tree. Each get...PathName accessor rechecks the
 * mount state and recreates its directory on demand, returning null when either step fails. The
 * other static methods read a text file into one string, derive names and nested paths, and delete
 * or rename files and folders, including wiping the app's private data.
 */
package com.evlalor.unifiedplatform.config;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 文件访问类
 * 
 */
public class FileAccessor {
	public static final String TAG = FileAccessor.class.getName();
	/**
	 * The root, the image path and the voice path all resolve to this same directory; only the
	 * file, hidden and resource paths differ.
	 */
	public static final String APPS_ROOT_DIR = getExternalStorePath() + "/ih/real";
	public static final String IMESSAGE_IMAGE = getExternalStorePath()
			+ "/ih/real";
	/**
	 * java.io.File drops the trailing separator, so the directory made from this path is named
	 * .nomedia under the root.
	 */
	public static final String IMESSAGE_IMAGE_Unvisible = getExternalStorePath() + "/ih/real/.nomedia/";
	public static final String IMESSAGE_VOICE = getExternalStorePath()
			+ "/ih/real";
	public static final String IMESSAGE_FILE = getExternalStorePath()
			+ "/ih/real/file";
	/**
	 * SConstant.getOrgCode() is read only once, at class initialization, so later changes to it do
	 * not move this path.
	 */
	public static final String CosPrivatePath = getExternalStorePath()
			+ "/ih/resource/"+SConstant.getOrgCode();
	public final static String SYSTEM_PICTURE_PATH = Environment
			.getExternalStorageDirectory()
			+ File.separator
			+ Environment.DIRECTORY_DCIM;

	/**
	 * 初始化文件访问
	 */
	public static void initFileAccess() {
		// The shared root and the resource directory use mkdirs so missing parents are created;
		// the rest use single-level mkdir and rely on the shared root being created first.
		File file = null;
		file = new File(APPS_ROOT_DIR);
		if (!file.exists())
			file.mkdirs();
		// This path equals APPS_ROOT_DIR, so this check and the image check normally find the
		// directory already present.
		file = new File(IMESSAGE_VOICE);
		if (!file.exists())
			file.mkdir();
		file = new File(IMESSAGE_IMAGE);
		if (!file.exists())
			file.mkdir();
		file = new File(IMESSAGE_IMAGE_Unvisible);
		if (!file.exists())
			file.mkdir();
		file = new File(IMESSAGE_FILE);
		if (!file.exists())
			file.mkdir();
		file = new File(CosPrivatePath);
		if (!file.exists())
			file.mkdirs();
	}

	/**
	 * 从本地txt文件读取内容
	 *
	 * @param fileLocalPath 本地拼接的路径
	 */
	public static String readContentByFile(String fileLocalPath) {

		BufferedReader br = null;
		try {
			File mFile = new File(fileLocalPath);
			// A missing file and a read failure both return null, so callers cannot tell them
			// apart.
			if (!mFile.exists()) {
				return null;
			}

			String line = "";
			StringBuilder builder = new StringBuilder();

			br = new BufferedReader(new FileReader(mFile));

			// Each line is trimmed and appended with no separator, so a file holding " ab " and "
			// cd " on two lines yields "abcd"; an existing empty file yields "".
			while ((line = br.readLine()) != null) {
				builder.append(line.trim());
			}

			return builder.toString().trim();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing in finally runs on the normal return path and after an exception alike.
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return null;
	}

	/**
	 * 获取语音存储路径
	 * @return
	 */
	public static File getVoicePathName() {
		File fullPathName = null;
		// Returns null after showing a message when storage is not mounted. mkdirs creates any
		// missing parents, and null is also returned if creation fails. The other path accessors
		// below follow the same steps for their own directory.
		if (!isExistExternalStore()) {
			ToastUtil.showMessage("储存卡已拔出，语音功能将暂时不可用");
			return fullPathName;
		}

		fullPathName = new File(IMESSAGE_VOICE);
		if (!fullPathName.exists()) {
			if (!fullPathName.mkdirs()) {
				ToastUtil.showMessage("Path to file could not be created");
				return null;
			}
		}
		return fullPathName;
	}

	/**
	 * 获取文件存储路径
	 * @return
	 */
	public static File getFilePathName() {
		File fullPathName = null;
		if (!isExistExternalStore()) {
			ToastUtil.showMessage("储存卡已拔出，语音功能将暂时不可用");
			return fullPathName;
		}

		fullPathName = new File(IMESSAGE_FILE);
		if (!fullPathName.exists()) {
			if (!fullPathName.mkdirs()) {
				ToastUtil.showMessage("Path to file could not be created");
				return null;
			}
		}
		return fullPathName;
	}

	/**
	 * 获得图片存储路径
	 * @return
	 */
	public static File getImagePathName() {
		File fullPathName = null;
		if (!isExistExternalStore()) {
			ToastUtil.showMessage("储存卡已拔出，语音功能将暂时不可用");
			return fullPathName;
		}

		fullPathName = new File(IMESSAGE_IMAGE);
		if (!fullPathName.exists()) {
			if (!fullPathName.mkdirs()) {
				ToastUtil.showMessage("Path to file could not be created");
				return null;
			}
		}
		return fullPathName;
	}
	/**
	 * 获得cos图片存储路径
	 * @return
	 */
	public static File getCosPrivatePathName() {
		File fullPathName = null;
		if (!isExistExternalStore()) {
			ToastUtil.showMessage("储存卡已拔出，语音功能将暂时不可用");
			return fullPathName;
		}

		fullPathName = new File(CosPrivatePath);
		if (!fullPathName.exists()) {
			if (!fullPathName.mkdirs()) {
				ToastUtil.showMessage("Path to file could not be created");
				return null;
			}
		}
		return fullPathName;
	}

	public static File getImagePathNameUnvisible() {
		File fullPathName = null;
		if (!isExistExternalStore()) {
			ToastUtil.showMessage("储存卡已拔出，语音功能将暂时不可用");
			return fullPathName;
		}

		fullPathName = new File(IMESSAGE_IMAGE_Unvisible);
		if (!fullPathName.exists()) {
			if (!fullPathName.mkdirs()) {
				ToastUtil.showMessage("Path to file could not be created");
				return null;
			}
		}
		return fullPathName;
	}
	/**
	 * 根据路径获取文件名
	 * 
	 * @param filePathName
	 * @return
	 */
	public static String getFileName(String filePathName) {
		// Example: "/a/b/c.jpg" gives "c.jpg", a path with no slash is returned unchanged, a
		// trailing slash gives "", and a null argument throws NullPointerException.
		int start = filePathName.lastIndexOf("/");
		return start != -1 ? filePathName.substring(start + 1, filePathName.length()) : filePathName;

	}

	/**
	 * 获取外部存储器根路径
	 * 
	 * @return
	 */
	public static String getExternalStorePath() {
		// Returns null when storage is not mounted, so callers that concatenate the result must
		// check the mount state first.
		if (isExistExternalStore()) {
			return Environment.getExternalStorageDirectory()
					.getAbsolutePath();
		}

		return null;
	}

	/**
	 * 判断是否存在外部存储器
	 * 
	 * @return
	 */
	public static boolean isExistExternalStore() {
		String str = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts, so a read-only mount is treated as absent.
		if (str.equals(Environment.MEDIA_MOUNTED))
			return true;
		else
			return false;
	}

	/**
	 * 获取程序上下文路径
	 * 
	 * @return
	 */
	public static String getAppContextPath() {
		// Internal app storage, independent of the external mount state;
		// QBCApplication.getInstance() must return a non-null object.
		return QBCApplication.getInstance().getFilesDir().getAbsolutePath();
	}

	/**
	 * 获取文件路径
	 * 
	 * @param objName
	 * @return
	 */
	public static String getFileUrlByFileName(String objName) {
		// Example: objName "abcdef.jpg" gives IMESSAGE_IMAGE + "/ab/cd/abcdef.jpg", which places
		// files in folders named after their first four characters.
		return FileAccessor.IMESSAGE_IMAGE + File.separator + getSecondLevelDirectory(objName) + File.separator + objName;
	}

	/**
	 * 迭代删除文件夹
	 * @param dir 文件夹路径
	 */
	public static void deleteFolder(File dir) {
		// Depth-first: children are removed before their directory because File.delete only
		// removes empty directories. Delete results are not checked, so partial failures are
		// silent.
		if (dir.exists()) {
			if (dir.isDirectory()) {
				File[] tmp = dir.listFiles();
				for (int i = 0; i < tmp.length; i++) {
					deleteFolder(tmp[i]);
				}
			}

			dir.delete();
		}
	}

	/**
	 * 删除应用的数据。包括sharedpreferences数据文件，Cache文件，file文件，数据库文件
	 * @param activity 当前活动环境
	 */
	public static void deleteAppDate(Activity activity) {
		// The parent of the files directory is the app's private data directory, and the
		// preference and database folders are derived from it as siblings.
		String packageName = activity.getFilesDir().getParent();
		// 删除sharedpreferences数据文件
		File file_sharedpreferences = new File(packageName + "/shared_prefs");
		deleteFolder(file_sharedpreferences);
		// 删除cache文件,网络缓存的数据
		File file_cache = activity.getCacheDir();
		deleteFolder(file_cache);
		// 删除Files文件
		File file_file = activity.getFilesDir();
		deleteFolder(file_file);
		// 删除数据库文件
		File file_db = new File(packageName + "/databases");
		deleteFolder(file_db);
	}

	/**
	 *通过路径删除多个文件
	 * @param filePaths 文件路径
	 */
	public static void delFiles(ArrayList<String> filePaths) {
		for (String url : filePaths) {
			// Null or empty entries are skipped, and delFile's results are discarded.
			if (!TextUtils.isEmpty(url)) {
				FileAccessor.delFile(url);
			}
		}
	}
	/**
	 * 通过文件路径删除指定文件
	 * @param filePath 文件路径
	 */
	public static boolean delFile(String filePath) {
		File file = new File(filePath);
		//  如果文件路径所对应的文件存在，则直接删除
		if (file != null && file.exists()) {
			// Returns true when nothing exists at the path, so false only means an existing entry
			// could not be deleted; a non-empty directory also gives false.
			return file.delete();
		}

		return true;
	}

	public static String getSecondLevelDirectory(String name) {
		String result = null;
		// Returns null for null or empty names and for names shorter than four characters.
		// Otherwise the first two and the next two characters form two nested folders, e.g.
		// "abcdef" gives "ab/cd".
		if (!TextUtils.isEmpty(name)) {
			if (name.length() < 4) {
				return result;
			}
			String twoDir = name.substring(0, 2);
			String fourDir = name.substring(2, 4);
			result = twoDir + File.separator + fourDir;
		}
		return result;
	}


	public static void renameTo(String root, String oldName, String newName) {
		// The names are appended directly to root, so root must end with a separator: root "/x/"
		// and oldName "a" give "/x/a". Nothing happens when the source is missing, and the rename
		// result is ignored.
		if (!TextUtils.isEmpty(root) && !TextUtils.isEmpty(oldName) && !TextUtils.isEmpty(newName)) {
			File filesDir = new File(root + oldName);
			File realDir = new File(root + newName);
			if (filesDir.exists()) {
				filesDir.renameTo(realDir);
			}
		}
	}

	public static boolean isFolderExists(String strFolder) {
		File file = new File(strFolder);
		// Returns true if the path already exists, even as a file. Otherwise it creates one level
		// only, so it returns false when the parent is missing.
		if (!file.exists()) {
			if (file.mkdir()) {
				return true;
			} else
				return false;
		}
		return true;
	}

}
