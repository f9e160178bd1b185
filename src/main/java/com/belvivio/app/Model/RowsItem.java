package com.belvivio.app.Model;

/**
 * One row of a distance reply, an entry of "rows" in MapDistinct. Nothing reads its contents yet.
 */
public class RowsItem {

}
