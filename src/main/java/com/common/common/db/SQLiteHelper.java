/*
 * Caches the logged-in account and WeChat login data in a local SQLite file with four tables:
 * user, access_token, refresh_token and userinfo. Each table has an exist check that counts rows
 * by key, plus an insert and an update keyed on the same column, so a caller checks existence
 * first and then inserts or updates. Every method is synchronized on this helper, opens the
 * database for its own work and closes it before returning. The get methods return an empty domain
 * object, not null, when no row matches. Insert and update failures are printed and swallowed,
 * while the exist, get and clear calls let exceptions reach the caller.
 */
package com.common.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.common.jiepanxia.wxapi.domain.Access_token;
import com.common.jiepanxia.wxapi.domain.Refresh_token;
import com.common.jiepanxia.wxapi.domain.UserInfo;
import com.common.login.domain.User;

/**
 * 数据库操作类
 * 
 * 
 */

public class SQLiteHelper extends SQLiteOpenHelper {
	private static final String DATABASENAME = "jiepanxia.db"; //变量 DATABASENAME =  jiepanxia.db
	/**
	 * Raising this number makes the framework call onUpgrade on devices that already have the
	 * file, which rebuilds the user table.
	 */
	private static final int DATABASEVERSION = 2;//变量 DATABASEVERSION = 2

	public SQLiteHelper(Context context) {
		super(context, DATABASENAME, null, DATABASEVERSION);
	}
	/**
	 * Only the cursor factory is passed through; the name and version arguments are replaced by
	 * the fixed constants, so every instance opens the same file at the same version.
	 */
	public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, DATABASENAME, factory, DATABASEVERSION);
	}
	/**
	 * OnCreate方法是指生成数据库后首次生成表时使用的方法
	 **/
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The four tables are created in the order user, access_token, refresh_token, userinfo
		// inside one try, so if one statement throws, the catch prints it and the tables after it
		// are not created.
		try {
			// This column order fixes the cursor indices getUser reads: id is 0, mem_id 1, through
			// android_channel_id at 15, with ulist at 7 never read back.
			String sql = "CREATE TABLE [user] ("
					+ " [id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
					+ " [mem_id] TEXT," 
					+ " [nick] TEXT,"
	    			+ " [email] TEXT,"
	    			+ " [mphone] TEXT,"
	    			+ " [status] TEXT,"
	    			+ " [userType] TEXT,"
	    			+ " [ulist] TEXT,"
	    			+ " [tradeName] TEXT,"
	    			+ " [openid] TEXT,"
	    			+ " [msgFlag] TEXT,"
	    			+ " [headimgurl] TEXT,"
	    			+ " [goldTotal] TEXT,"
	    			+ " [dbillTotal] TEXT,"
	    			+ " [tsuserId] TEXT,"
	    			+ " [android_channel_id] TEXT"
					+ " );";
			System.out.println("创建登录用户缓存表");
			db.execSQL(sql);
			
			// Column positions 1 to 7, openid through savetime, match the indices getAccess_token
			// reads.
			String sql1 = "CREATE TABLE [access_token] ("
					+ " [id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
					+ " [openid] TEXT," 
					+ " [access_token] TEXT,"
					+ " [expires_in] TEXT,"
					+ " [refresh_token] TEXT,"
					+ " [scope] TEXT,"
		    		+ " [unionid] TEXT,"
		    		+ " [savetime] TEXT"
					+ ");";
			System.out.println("创建access_token缓存表");
			db.execSQL(sql1);
			
			// This table has no unionid column, so savetime sits at index 6, which
			// getRefresh_token relies on.
			String sql2 = "CREATE TABLE [refresh_token] ("
					+ " [id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
					+ " [openid] TEXT," 
					+ " [access_token] TEXT,"
					+ " [expires_in] TEXT,"
					+ " [refresh_token] TEXT,"
					+ " [scope] TEXT,"		    		
		    		+ " [savetime] TEXT"
					+ ");";
			System.out.println("创建refresh_token缓存表");
			db.execSQL(sql2);
			
			// Positions 1 to 8, openid through unionid, match the indices getUserInfo reads.
			String sql3 = "CREATE TABLE [userinfo] ("
					+ " [id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
					+ " [openid] TEXT," 
					+ " [nickname] TEXT,"
					+ " [sex] TEXT,"
					+ " [province] TEXT,"
					+ " [city] TEXT,"		    		
		    		+ " [country] TEXT,"
		    		+ " [headimgurl] TEXT,"
		    		+ " [unionid] TEXT"
					+ " );";
			System.out.println("创建userinfo缓存表");
			db.execSQL(sql3);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
		
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		System.out.println("oldVersion==" + oldVersion + "   newVersion==" + newVersion);
		// 数据库版本发生改变时调用此函数
		if (oldVersion == newVersion) {
			return;
		}
		// 删除旧的用户表后重新建表
		if (newVersion > oldVersion) {
			// Only the user table is dropped. When access_token still exists, onCreate recreates
			// user, then the access_token statement throws, onCreate's catch swallows it, and
			// refresh_token and userinfo are skipped, so those three tables keep their rows.
			db.execSQL("DROP TABLE if exists user");
			onCreate(db);
		}
	}

	/**
	 * 插入用户信息
	 */
	public synchronized void insertUser(User user) {
		try {
			// The id column is left out so AUTOINCREMENT assigns it, and nothing stops a second
			// row with the same mem_id, so isUserExist should be checked first.
			String sql = "insert into user (mem_id,nick,email,mphone,status,userType,ulist,tradeName,openid,msgFlag,headimgurl,goldTotal,dbillTotal,tsuserId,android_channel_id) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
			SQLiteDatabase db = getWritableDatabase();
			// ulist is always stored as an empty string. mem_id comes from user.getId() plus an
			// empty string, so a null id is stored as the text "null".
			db.execSQL(sql, new String[] { user.getId() + "", user.getNick(),user.getEmail(), 
					user.getMphone(), user.getStatus(), user.getUserType(), "",user.getTradeName(), 
					user.getOpenid(), user.getMsgFlag(), user.getHeadimgurl(),user.getGoldTotal(),
					user.getDbillTotal(), user.getTsuserId(), user.getAndroidChannelId() });
			// 将数据库关闭

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 按照用户ID判断用户是否存在
	 */
	public synchronized boolean isUserExist(String mem_id) {
		// 从缓存中获取数据库
		SQLiteDatabase db = getReadableDatabase();
		// count(*) always yields exactly one row, so moveToFirst succeeds and column 0 holds the
		// count even when nothing matches.
		String sql = "select count(*) from user where mem_id= ?";
		// Adding an empty string turns a null argument into "null", which matches rows inserted
		// with a null id rather than throwing on a null bind value.
		Cursor c = db.rawQuery(sql, new String[] { mem_id + "" });
		// 数据库指向首行
		c.moveToFirst();
		// 获取查询到的数据库数量
		long count = c.getLong(0);
		// 关闭连接
		c.close();
		db.close();

		return count > 0;
	}
	
	/**
	 * 修改用户信息缓存
	 */
	public synchronized void updateUser(User user) {
		try {
			// The fourteen new values are bound first and mem_id last, in placeholder order, and
			// ulist is reset to an empty string. If no row has that mem_id, the statement changes
			// nothing and raises no error.
			String sql = "update user set nick=?,email=?,mphone=?,status=?,userType=?,ulist=?,tradeName=?,openid=?,msgFlag=?,headimgurl=?,goldTotal=?,dbillTotal=?,tsuserId=?,android_channel_id=? where mem_id=?;";
			SQLiteDatabase db = getWritableDatabase();
			db.execSQL(
					sql,
					new String[] {user.getNick(),user.getEmail(), 
							user.getMphone(), user.getStatus(), user.getUserType(),
							"",user.getTradeName(), user.getOpenid(), user.getMsgFlag(), 
							user.getHeadimgurl(),user.getGoldTotal(),
							user.getDbillTotal(), user.getTsuserId(), user.getAndroidChannelId(),
							user.getId() + "" });
			// 将数据库关闭

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 根据用户mem_id查询用户缓存数据
	 */
	public synchronized User getUser(String mem_id) {
		SQLiteDatabase db = getReadableDatabase();
		String sql = "select * from user where mem_id=?;";
		// String.valueOf turns a null mem_id into "null", the same text insertUser stores for a
		// null id.
		Cursor c = db.rawQuery(sql, new String[] { String.valueOf(mem_id) });
		User user = new User();
		// 读取首行数据
		if (c.moveToFirst()) {
			// setId takes column 1, mem_id, not the autoincrement id at 0. Index 7 (ulist) is
			// skipped, so tradeName is 8. With several matching rows only the first is read; with
			// none the User keeps its defaults.
			user.setId(c.getString(1));
			user.setNick(c.getString(2));
			user.setEmail(c.getString(3));
			user.setMphone(c.getString(4));
			user.setStatus(c.getString(5));
			user.setUserType(c.getString(6));
			user.setTradeName(c.getString(8));
			user.setOpenid(c.getString(9));
			user.setMsgFlag(c.getString(10));
			user.setHeadimgurl(c.getString(11));
			user.setGoldTotal(c.getString(12));
			user.setDbillTotal(c.getString(13));
			user.setTsuserId(c.getString(14));
			user.setAndroidChannelId(c.getString(15));
		}
		c.close();
		db.close();
		return user;
	}
	
	/**
	 * 插入微信认证access_token
	 */
	public synchronized void insertAccess_token(Access_token access_token) {
		try {
			// unionid and savetime are stored as given, and the autoincrement id is left for
			// SQLite to assign.
			String sql = "insert into access_token (openid,access_token,expires_in,refresh_token,scope,unionid,savetime) values(?,?,?,?,?,?,?);";
			SQLiteDatabase db = getWritableDatabase();
			db.execSQL(sql, new String[] { access_token.getOpenid(), access_token.getAccess_token(),access_token.getExpires_in(), 
					access_token.getRefresh_token(), access_token.getScope(), access_token.getUnionid(),
					access_token.getSavetime() });
			// 将数据库关闭

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * 按照微信openid判断微信认证信息是否存在
	 */
	public synchronized boolean isAccess_tokenExist(String openid) {
		// 从缓存中获取数据库
		SQLiteDatabase db = getReadableDatabase();
		// Same single-row count pattern as isUserExist, keyed on openid; a null openid is matched
		// as the text "null".
		String sql = "select count(*) from access_token where openid= ?";
		Cursor c = db.rawQuery(sql, new String[] { openid + "" });
		// 数据库指向首行
		c.moveToFirst();
		// 获取查询到的数据库数量
		long count = c.getLong(0);
		// 关闭连接
		c.close();
		db.close();

		return count > 0;
	}
	
	/**
	 * 修改微信认证信息
	 */
	public synchronized void updateAccess_token(Access_token access_token) {
		try {
			// openid is bound last because it is the key in the where clause; the other six
			// columns are overwritten, including savetime.
			String sql = "update access_token set access_token=?,expires_in=?,refresh_token=?,scope=?,unionid=?,savetime=? where openid=?;";
			SQLiteDatabase db = getWritableDatabase();
			db.execSQL(
					sql,
					new String[] { access_token.getAccess_token(),access_token.getExpires_in(), 
							access_token.getRefresh_token(), access_token.getScope(),
							access_token.getUnionid(), access_token.getSavetime(),
							access_token.getOpenid() });
			// 将数据库关闭

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * 根据微信openid查询access_token缓存数据
	 */
	public synchronized Access_token getAccess_token(String openid) {
		SQLiteDatabase db = getReadableDatabase();
		String sql = "select * from access_token where openid=?;";
		Cursor c = db.rawQuery(sql, new String[] { String.valueOf(openid) });
		Access_token access_token = new Access_token();
		// 读取首行数据
		if (c.moveToFirst()) {
			// Indices start at 1 because column 0 is the autoincrement id; savetime at 7 is the
			// last column.
			access_token.setOpenid(c.getString(1));
			access_token.setAccess_token(c.getString(2));
			access_token.setExpires_in(c.getString(3));
			access_token.setRefresh_token(c.getString(4));
			access_token.setScope(c.getString(5));
			access_token.setUnionid(c.getString(6));
			access_token.setSavetime(c.getString(7));
		}
		c.close();
		db.close();
		return access_token;
	}
	
	 /**
	 * 插入微信认证刷新refresh_token
	 */
	public synchronized void insertRefresh_token(Refresh_token refresh_token) {
		try {
			// The refresh_token table has no unionid, so six values are bound here against seven
			// in the access_token insert.
			String sql = "insert into refresh_token (openid,access_token,expires_in,refresh_token,scope,savetime) values(?,?,?,?,?,?);";
			SQLiteDatabase db = getWritableDatabase();
			db.execSQL(sql, new String[] { refresh_token.getOpenid(), refresh_token.getAccess_token(),refresh_token.getExpires_in(), 
					refresh_token.getRefresh_token(), refresh_token.getScope(), refresh_token.getSavetime() });
			// 将数据库关闭

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
		
	/**
	 * 按照微信openid判断刷新refresh_token是否存在
	 */
	public synchronized boolean isRefresh_tokenExist(String openid) {
		// 从缓存中获取数据库
		SQLiteDatabase db = getReadableDatabase();
		String sql = "select count(*) from refresh_token where openid= ?";
		// The count query returns one row even for an unknown openid, so column 0 is always
		// readable.
		Cursor c = db.rawQuery(sql, new String[] { openid + "" });
		// 数据库指向首行
		c.moveToFirst();
		// 获取查询到的数据库数量
		long count = c.getLong(0);
		// 关闭连接
		c.close();
		db.close();

		return count > 0;
	}
	
	/**
	 * 修改微信认证刷新Refresh_token信息
	 */
	public synchronized void updateRefresh_token(Refresh_token refresh_token) {
		try {
			// openid is bound last as the key; an openid with no row leaves the table unchanged.
			String sql = "update refresh_token set access_token=?,expires_in=?,refresh_token=?,scope=?,savetime=? where openid=?;";
			SQLiteDatabase db = getWritableDatabase();
			db.execSQL(
					sql,
					new String[] { refresh_token.getAccess_token(),refresh_token.getExpires_in(), 
							refresh_token.getRefresh_token(), refresh_token.getScope(),
							refresh_token.getSavetime(), refresh_token.getOpenid() });
			// 将数据库关闭

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * 根据微信openid查询refresh_token缓存数据
	 */
	public synchronized Refresh_token getRefresh_token(String openid) {
		SQLiteDatabase db = getReadableDatabase();
		String sql = "select * from refresh_token where openid=?;";
		Cursor c = db.rawQuery(sql, new String[] { String.valueOf(openid) });
		Refresh_token refresh_token = new Refresh_token();
		// 读取首行数据
		if (c.moveToFirst()) {
			// Index 6 is savetime here, not unionid, because this table stores one column fewer
			// than access_token.
			refresh_token.setOpenid(c.getString(1));
			refresh_token.setAccess_token(c.getString(2));
			refresh_token.setExpires_in(c.getString(3));
			refresh_token.setRefresh_token(c.getString(4));
			refresh_token.setScope(c.getString(5));
			refresh_token.setSavetime(c.getString(6));
		}
		c.close();
		db.close();
		return refresh_token;
	}
	
	/**
	 * 插入微信用户信息userinfo
	 */
	public synchronized void insertUserInfo(UserInfo userInfo) {
		try {
			// Eight values map one to one onto the placeholders in column order, openid first.
			String sql = "insert into userinfo (openid,nickname,sex,province,city,country,headimgurl,unionid) values(?,?,?,?,?,?,?,?);";
			SQLiteDatabase db = getWritableDatabase();
			db.execSQL(sql, new String[] { userInfo.getOpenid(), userInfo.getNickname(),userInfo.getSex(), 
					userInfo.getProvince(), userInfo.getCity(), userInfo.getCountry(), userInfo.getHeadimgurl(),userInfo.getUnionid() });
			// 将数据库关闭
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * 按照微信openid判断user信息是否存在
	 */
	public synchronized boolean isUserInfoExist(String openid) {
		// 从缓存中获取数据库
		SQLiteDatabase db = getReadableDatabase();
		String sql = "select count(*) from userinfo where openid= ?";
		// A null openid is matched as the text "null", as in the other exist checks.
		Cursor c = db.rawQuery(sql, new String[] { openid + "" });
		// 数据库指向首行
		c.moveToFirst();
		// 获取查询到的数据库数量
		long count = c.getLong(0);
		// 关闭连接
		c.close();
		db.close();
		return count > 0;
	}
	
	/**
	 * 修改微信认证user_info信息
	 */
	public synchronized void updateUserInfo(UserInfo userInfo) {
		try {
			// openid is bound last as the key; unionid is overwritten along with the profile
			// fields.
			String sql = "update userinfo set nickname=?,sex=?,province=?,city=?,country=?,headimgurl=?,unionid=? where openid=?;";
			SQLiteDatabase db = getWritableDatabase();
			db.execSQL(
					sql,
					new String[] { userInfo.getNickname(),userInfo.getSex(), 
							userInfo.getProvince(), userInfo.getCity(),
							userInfo.getCountry(), userInfo.getHeadimgurl(),
							userInfo.getUnionid(), userInfo.getOpenid() });
			// 将数据库关闭

			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * 根据微信openid查询userinfo缓存数据
	 */
	public synchronized UserInfo getUserInfo(String openid) {
		SQLiteDatabase db = getReadableDatabase();
		String sql = "select * from userinfo where openid=?;";
		Cursor c = db.rawQuery(sql, new String[] { String.valueOf(openid) });
		UserInfo userInfo = new UserInfo();
		// 读取首行数据
		if (c.moveToFirst()) {
			// Indices 1 to 8 follow the table's column order after the id at 0; with no match the
			// UserInfo keeps its defaults.
			userInfo.setOpenid(c.getString(1));
			userInfo.setNickname(c.getString(2));
			userInfo.setSex(c.getString(3));
			userInfo.setProvince(c.getString(4));
			userInfo.setCity(c.getString(5));
			userInfo.setCountry(c.getString(6));
			userInfo.setHeadimgurl(c.getString(7));
			userInfo.setUnionid(c.getString(8));
		}
		c.close();
		db.close();
		return userInfo;
	}
	
	
	/**
	 * 清空登陆用户信息
	 */
	public synchronized void clearAll() {
		// The database returned by this call is not kept; it is opened again two lines below.
		getWritableDatabase();
		// Only the user table is emptied; the access_token, refresh_token and userinfo tables keep
		// their rows. Unlike the insert and update methods, this one has no catch, so a failure
		// reaches the caller.
		String sql = "delete from user ";
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL(sql);
		db.close();
	}
}
