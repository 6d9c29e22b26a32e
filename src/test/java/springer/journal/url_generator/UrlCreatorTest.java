/*
 * Checks the exact URLs that UrlCreator builds from each bean, using the metadata loaded at
 * startup. It covers metadata, issue and topical-collection queries with their paging, the
 * references URL, and null for an unknown type. The second test pins the Q rules: how an issn
 * constant is taken out of the map, how a preset Q is used unchanged, and how a journal name
 * containing spaces and & is escaped.
 */
package springer.journal.url_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import springer.journal.url_generator.beans.MetaDataUrlCreatorBean;
import springer.journal.url_generator.beans.ReferencesUrlCreatorBean;
import springer.journal.url_generator.beans.UrlCreatorInfoBean;

@RunWith(RobolectricTestRunner.class)
public class UrlCreatorTest {

	private static final String BASE = "http://localhost/metadata/pam?q=";
	private static final String KEY = "&api_key=metadata-key-placeholder";

	/**
	 * The LinkedHashMap keeps insertion order, which becomes the order of the terms in the Q. The
	 * arguments are read as key and value pairs, so their count must be even.
	 */
	private static Map<String, String> constants(String... keyValues) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	private static String url(UrlCreatorInfoBean bean) {
		return UrlCreator.getCreator(bean).generateURL();
	}

	@Test
	public void buildsEachKindOfApiUrl() {
		// A null journal id ORs every journal id the app has, here 10001 and 10002; %20 is an
		// encoded space and %22 an encoded quote.
		assertEquals(BASE + "sort:date%20%20journalid:%2210001%22%20OR%20journalid:%2210002%22&s=0&p=10" + KEY,
				url(new MetaDataUrlCreatorBean(UrlCreator.METADATA_TYPE, null, constants("sort", "date"), 0, 10)));
		assertEquals(BASE + "journalid:%22Cell%20Studies%22%20OR%20%20volume:%223%22%20issue:%222%22&s=1&p=20" + KEY,
				url(new MetaDataUrlCreatorBean(UrlCreator.ISSUE_DATA_TYPE, "Cell Studies", constants("volume", "3", "issue", "2"), 1, 20)));
		assertEquals(BASE + "%20topicalcollection:%22Regeneration%22&s=0&p=5" + KEY,
				url(new MetaDataUrlCreatorBean(UrlCreator.TOPICAL_COLLECTION_TYPE, "10001", constants("topicalcollection", "Regeneration"), 0, 5)));
		assertEquals("http://localhost/content/jats?q=doi:%2210.1007/s1-0%22&api_key=xmldata-key-placeholder",
				url(new ReferencesUrlCreatorBean("10.1007/s1-0")));
		// Type 9999 matches no creator, so getCreator gives null.
		assertNull(UrlCreator.getCreator(new UrlCreatorInfoBean(9999, "10001")));
	}

	@Test
	public void metadataQueryRules() {
		Map<String, String> withIssn = constants("issn", "1234-5678", "keyword", "cells");
		assertEquals(BASE + "keyword:%22cells%22%20%20journalid:%2210001%22%20OR%20issn:%221234-5678%22&s=0&p=10" + KEY,
				url(new MetaDataUrlCreatorBean(UrlCreator.METADATA_TYPE, "10001", withIssn, 0, 10)));
		// Building the URL removed issn from the caller's map, so passing the same map again would
		// produce a different Q.
		assertFalse(withIssn.containsKey("issn"));
		assertEquals(BASE + "journalid:%2210001%22%20OR%20%20volume:%223%22%20issn:1234-5678&s=0&p=10" + KEY,
				url(new MetaDataUrlCreatorBean(UrlCreator.ISSUE_DATA_TYPE, "10001", constants("volume", "3", "issn", "1234-5678"), 0, 10)));
		assertEquals(BASE + "%20topicalcollection:%22Regeneration%22%20issn:1234-5678&s=0&p=5" + KEY,
				url(new MetaDataUrlCreatorBean(UrlCreator.TOPICAL_COLLECTION_TYPE, null, constants("topicalcollection", "Regeneration", "issn", "1234-5678"), 0, 5)));

		MetaDataUrlCreatorBean preset = new MetaDataUrlCreatorBean(UrlCreator.METADATA_TYPE, "10001", constants("sort", "date"), 0, 10);
		// A Q that is already set is used as it is, unencoded, and the sort constant is ignored.
		preset.setQ("title:cells");
		assertEquals(BASE + "title:cells&s=0&p=10" + KEY, url(preset));

		assertEquals(BASE + "%20journalid:%22Cells%20%26%20Tissues%22&s=0&p=10" + KEY,
				url(new MetaDataUrlCreatorBean(UrlCreator.METADATA_TYPE, "Cells & Tissues", null, 0, 10)));
	}
}
