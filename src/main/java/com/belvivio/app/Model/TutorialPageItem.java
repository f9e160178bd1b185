package com.belvivio.app.Model;

/**
 * One page of the tutorial, an entry of "tutorialPageItems" in TutorialPage. The screens count the
 * pages and read nothing from them.
 */
public class TutorialPageItem {

}
