/*
 * Supplies reference-data URLs. getCreator builds it for REFERENCE_DATA_TYPE, and generateURL
 * returns the final URL already held in the ReferencesUrlCreatorBean, building no query of its
 * own.
 */
package springer.journal.url_generator;

import springer.journal.url_generator.beans.ReferencesUrlCreatorBean;
import springer.journal.url_generator.beans.UrlCreatorInfoBean;

public class ReferenceDataUrlCreator extends UrlCreator {

	private ReferencesUrlCreatorBean referenceUrlCreatorBean;

	public ReferenceDataUrlCreator(UrlCreatorInfoBean creatorBean) {
		super(creatorBean);
		referenceUrlCreatorBean = (ReferencesUrlCreatorBean) creatorBean;
	}

	@Override
	public String generateURL() {
		return referenceUrlCreatorBean.getFinalURL();
	}

}
