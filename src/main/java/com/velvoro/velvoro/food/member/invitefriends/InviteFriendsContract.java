package com.velvoro.velvoro.food.member.invitefriends;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

/**
 * 这是 {@link InviteFriendsFragment} 和 {@link InviteFriendsPresenter} 的接口，定义了动作事件。
 */
interface InviteFriendsContract {

    /**
     * Neither interface declares members of its own. Everything comes from BaseView and
     * BasePresenter.
     */
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
