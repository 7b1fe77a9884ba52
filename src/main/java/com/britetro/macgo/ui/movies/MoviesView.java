/*
 * Declares the single callback a movies screen implements: selecting its default category.
 */
package com.britetro.macgo.ui.movies;

interface MoviesView {

    void selectDefaultCategory();

}
