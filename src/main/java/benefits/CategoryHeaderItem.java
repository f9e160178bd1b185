package benefits;

import com.belvivio.app.Model.AppThemeObj;

/**
 * A category heading in the benefit list; it is not selectable and takes the theme's primary
 * colour when there is one.
 */
public class CategoryHeaderItem {
    final String category;
    final AppThemeObj appTheme;

    public CategoryHeaderItem(String category, AppThemeObj appTheme) {
        this.category = category;
        this.appTheme = appTheme;
    }
}
