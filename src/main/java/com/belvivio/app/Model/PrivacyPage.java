package com.belvivio.app.Model;

/**
 * Texts of the privacy page, under "privacyPage" in LanguageRetunObj. No screen reads one yet.
 */
public class PrivacyPage {

}
