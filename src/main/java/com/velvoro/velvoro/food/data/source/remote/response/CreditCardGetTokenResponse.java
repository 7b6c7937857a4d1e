/*
 * Holds the card token string returned for a credit card; it is null until set.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

public class CreditCardGetTokenResponse {

    private String card_token;

    public String getCard_token() {
        return card_token;
    }

    public void setCard_token(String card_token) {
        this.card_token = card_token;
    }
}
