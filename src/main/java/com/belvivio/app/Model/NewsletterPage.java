package com.belvivio.app.Model;

/**
 * Texts of the newsletter page, under "newsletterPage" in LanguageRetunObj. No screen reads one
 * yet.
 */
public class NewsletterPage {

}
