package com.belvivio.app.Model;

/**
 * Texts of the visit rating, under "visitrating" in LanguageRetunObj. No screen reads one yet.
 */
public class Visitrating {

}
