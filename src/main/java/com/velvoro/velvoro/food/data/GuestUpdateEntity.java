/*
 * Declares no fields, so any JSON parsed into it gives an empty instance.
 */
package com.velvoro.velvoro.food.data;

public final class GuestUpdateEntity {
}
