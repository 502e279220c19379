/*
 * Adds spacing for table and rule tags that Html.fromHtml does not handle, acting only when a tag
 * closes.
 */
package com.common.jiepan.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Html.fromHtml 不认识的标签：表格的行、分隔线换行，单元格之间空一格，免得文字连成一片。
 * 其余不认识的标签只去掉标签、留下文字（Html 的默认做法）。
 */
public class MyTagHandler implements Html.TagHandler {

	public MyTagHandler(Context context) {
	}

	@Override
	public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
		// Opening tags are skipped so each row or cell adds its separator once, after its own
		// text.
		if (opening) {
			return;
		}
		// Names are compared ignoring case, so TR and tr act alike.
		if (tag.equalsIgnoreCase("tr") || tag.equalsIgnoreCase("hr")) {
			output.append("\n");
		} else if (tag.equalsIgnoreCase("td") || tag.equalsIgnoreCase("th")) {
			output.append(" ");
		}
	}
}
