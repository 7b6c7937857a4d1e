/*
 * Supplies the money manager view to Dagger: every provideMoneyManagerContractView call returns
 * the instance given to the constructor.
 */
package com.velvoro.velvoro.food.member.moneymanager;

import dagger.Module;
import dagger.Provides;

@Module
class MoneyManagerPresenterModule {

    private final MoneyManagerContract.View mView;

    MoneyManagerPresenterModule(MoneyManagerContract.View view) {
        mView = view;
    }

    @Provides
    MoneyManagerContract.View provideMoneyManagerContractView() {
        return mView;
    }

}
