/*
 * Contract for items exposing a history name, date, alternate label and sub-name.
 */
package cz.alrenex.androidskeleton.domain.model;

import java.util.Date;

public interface HistoryItem {

	String getHistoryName();
	Date getHistoryDate();
	String getAltLabel();
	String getSubName();
}
