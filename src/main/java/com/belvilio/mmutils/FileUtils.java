/*
 * Deletes the contents of a directory tree. Each call first deletes the plain files directly
 * inside the app's own files directory, whatever dirpath is, and then walks dirpath. In dirpath,
 * files are deleted, and each subdirectory is emptied by recursive calls and then removed. The
 * result is true once anything in dirpath was deleted or recursed into. It is false when dirpath
 * is missing, is not a directory or is empty.
 */
package com.belvilio.mmutils;

import android.content.Context;

import java.io.File;

/**
 * 操作文件类
 * 
 * 
 */
public final class FileUtils
{
	/**
	 * 清空文件夹
	 * 
	 * @param context
	 * @param dirpath
	 * @return
	 */
	public static boolean clearDirectory(Context context, String dirpath)
	{
		boolean isClear = false;

		String filesPath = "data/data/" + context.getPackageName() + "/files/";
		File filesDir = new File(filesPath);
		if (filesDir.exists() && filesDir.isDirectory())
		{
			String[] fileName = filesDir.list();
			if (fileName != null && fileName.length > 0)
				for (int i = 0; i < fileName.length; i++)
				{
					File delfile = new File(filesPath + fileName[i]);
					if (delfile.isFile())
						delfile.delete();
				}
		}

		File file = new File(dirpath);
		if (file.exists() && file.isDirectory())
		{
			String[] fileName = file.list();
			// An empty or unlistable dirpath returns false here, even if entries of the files
			// directory above were already deleted.
			if (fileName == null || fileName.length <= 0)
			{
				return false;
			}
			for (int i = 0; i < fileName.length; i++)
			{
				File delfile = null;
				// Avoids a doubled separator when dirpath already ends with one.
				if (dirpath.endsWith(File.separator))
				{
					delfile = new File(dirpath + fileName[i]);
				}
				else
				{
					delfile = new File(dirpath + File.separator + fileName[i]);
				}
				if (delfile.isFile())
				{
					delfile.delete();
					isClear = true;
				}
				if (delfile.isDirectory())
				{
					clearDirectory(context, dirpath + File.separator + fileName[i]);
					try
					{
						String tempPath = dirpath + File.separator + fileName[i];
						clearDirectory(context, tempPath);
						tempPath = tempPath.toString();
						File myFilePath = new File(tempPath);
						myFilePath.delete();
					}
					catch (Exception e)
					{
						Logger.error(e.toString());
					}
					isClear = true;
				}
			}
		}
		return isClear;
	}
}
