/*
 * Declares no fields, so an instance carries no data from the response.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

public class EmailResponse {
}
