/*
 * Holds one page's rows with the total row count, the page's start offset and the page size, all
 * set only by the constructor; getPages derives the page count from the last two.
 */
package com.jalnovia.util;

import java.util.ArrayList;
import java.util.List;

/** One page of rows; its getters are also the JSON fields the list page reads. */
public class PaginationSupport<T> {

	/**
	 * The no-argument constructor keeps this empty list and zero counts, so getPages then returns
	 * 0.
	 */
	private List<T> items = new ArrayList<T>();

	private int totalCount;

	private int startIndex;

	private int pageSize;

	public PaginationSupport() {
	}

	public PaginationSupport(List<T> items, int totalCount, int startIndex, int pageSize) {
		this.items = items;
		this.totalCount = totalCount;
		this.startIndex = startIndex;
		this.pageSize = pageSize;
	}

	public List<T> getItems() {
		return items;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getPages() {
		// Ceiling division: 29 rows at 14 per page give (29+13)/14 = 3 pages; a page size of 0
		// returns 0 instead of dividing by zero.
		return pageSize == 0 ? 0 : (totalCount + pageSize - 1) / pageSize;
	}
}
