package com.zaltano.princessmakeup.cache;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;

/**
 * 栏目品牌类<br>
 * <p>
 * 用以统一加载栏目和品牌数据，对数据状态进行管理
 * <p>
 * @see #getInstance()
 */
public final class CatalogLoader
{
	/** 单例模式之静态实例，初始化为null，每次执行getInstance取值时检测，若为空则执行初始化 */
	public static CatalogLoader instance = null;
	
	/** 数据是否已加载标志 */
	boolean loaded = false;
	
	private CatalogLoader() {}
	
	/**
	 * 单例模式之唯一实例，创建并获取
	 * @return 唯一实例
	 */
	public static CatalogLoader getInstance()
	{
		if (instance == null)
			instance = new CatalogLoader();
		return instance;
	}
	
	
	////////////////////////////////////////////////////////外部接口////////////////////////////////////////////////////
	
	/**
	 * 确保品牌和栏目数据加载<br>
	 * <p>
	 * 数据尚未加载时启动加载任务，加载成功之后回调onFinish，网络失败时回调onResult
	 * <p>
	 * @param loadCallback 加载完成回调
	 */
	public final void load(RequestCallback loadCallback)
	{
		// Also loads when the cached data was cleared (CacheCleaner), so callers waiting on it get
		// onFinish.
		if (!loaded || !IndexPrefs.getInstance().getBoolean("IS_CAT_AND_BRAND_CACHED"))
		{
			CatalogLoadTask loadTask = new CatalogLoadTask(this, loadCallback);
			loadTask.execute(100);
		}
	}

}
