package com.belvivio.app.Model;

/**
 * Texts of the visits page, under "visitsPage" in LanguageRetunObj. No screen reads one yet.
 */
public class VisitsPage {

}
