/*
 * Package-private view contract whose single operation asks an implementation to select its
 * default category.
 */
package com.britetro.macgo.ui.series;

interface SeriesView  {
    void selectDefaultCategory();
    
}
