package springer.journal.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import springer.journal.beans.ArticleMetadataBean;

/**
 * The one cache of loaded article pages, keyed by page index.
 */
public class ArticlesPagingDataManager {

	/**
	 * Made eagerly when the class loads, so there is only ever this one instance.
	 */
	private static ArticlesPagingDataManager instance = new ArticlesPagingDataManager();
	/**
	 * Read and written only inside synchronized methods, so it is guarded by the instance's lock.
	 */
	private Map<Integer, List<ArticleMetadataBean>> pages = new HashMap<Integer, List<ArticleMetadataBean>>();

	private ArticlesPagingDataManager() {

	}

	public static ArticlesPagingDataManager getInstance() {
		return instance;
	}

	/**
	 * Empties the cache, so pages are loaded again with their current state.
	 */
	public synchronized void clear() {
		pages.clear();
	}
}
