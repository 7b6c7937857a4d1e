/*
 * Pairs the invite-code view and presenter: the presenter loads the invite data, and the view
 * stores share info and copies the invite text.
 */
package com.velvoro.velvoro.food.invitecode;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.ShareUrlEntity;

interface InviteCodeContract {

    interface View extends BaseView<Presenter> {
        void saveShareInfo(ShareUrlEntity entity);
        void inviteByUrl();
    }

    interface Presenter extends BasePresenter {

        void loadInviteCode();
    }
}
