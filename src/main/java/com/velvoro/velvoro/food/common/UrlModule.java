package com.velvoro.velvoro.food.common;

/**
 * Module of UrlComponent; it provides nothing.
 */
@dagger.Module
public class UrlModule {
}
