package com.ixvera.cn.jsmusicdemo.dao;

import android.database.sqlite.SQLiteDatabase;

/**
 * 抽象类,数据库升级的入口
 * 
 */
public abstract class BaseDao {
	/* 数据库操纵时必须遵守的操作接口规范 */
	/**
	 * Called when the database needs to be upgraded. The implementation should use this method to drop tables, add
	 * tables, or do anything else it needs to upgrade to the new schema version.
	 * 
	 * @param db The database.
	 * @param oldVersion The old database version.
	 * @param newVersion The new database version.
	 */
	abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
