package com.belvivio.app.Model;

/**
 * One date type choice of the claim history, an entry of "dateTypes" in ClaimHistoryPage. Nothing
 * reads its contents yet.
 */
public class ClaimHistoryDateType {

}
