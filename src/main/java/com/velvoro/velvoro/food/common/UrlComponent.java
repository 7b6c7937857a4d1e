/*
 * Dagger subcomponent installing UrlModule's bindings while declaring no accessors of its own.
 */
package com.velvoro.velvoro.food.common;

import dagger.Subcomponent;

@Subcomponent(modules = {UrlModule.class})
public interface UrlComponent {
}
