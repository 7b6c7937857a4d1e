/*
 * Assembles the invite friends screen. A Builder collects the presenter module and the app
 * component, and inject assigns a newly built InviteFriendsPresenter to an activity. The
 * presenter's repositories and scheduler come from the app component and its view from the module,
 * and each is null-checked where it is obtained. Nothing is cached, so every inject call builds a
 * separate presenter.
 */
package com.velvoro.velvoro.food.member.invitefriends;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerInviteFriendsComponent implements InviteFriendsComponent {
  private final AppComponent appComponent;

  private final InviteFriendsPresenterModule inviteFriendsPresenterModule;

  private DaggerInviteFriendsComponent(
      InviteFriendsPresenterModule inviteFriendsPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.inviteFriendsPresenterModule = inviteFriendsPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Argument order must match the presenter constructor: preference repository, user repository,
   * view, scheduler provider. A null from any app component getter throws NullPointerException
   * with the component-method message.
   */
  private InviteFriendsPresenter getInviteFriendsPresenter() {
    return new InviteFriendsPresenter(
        Preconditions.checkNotNull(
            appComponent.getPreferenceRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
        InviteFriendsPresenterModule_ProvideInviteFriendsContractViewFactory
            .provideInviteFriendsContractView(inviteFriendsPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(InviteFriendsActivity activity) {
    injectInviteFriendsActivity(activity);
  }

  @CanIgnoreReturnValue
  private InviteFriendsActivity injectInviteFriendsActivity(InviteFriendsActivity instance) {
    InviteFriendsActivity_MembersInjector.injectInviteFriendsPresenter(
        instance, getInviteFriendsPresenter());
    return instance;
  }

  public static final class Builder {
    private InviteFriendsPresenterModule inviteFriendsPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder inviteFriendsPresenterModule(
        InviteFriendsPresenterModule inviteFriendsPresenterModule) {
      // Rejects null immediately, so a null module fails at this setter rather than at build.
      this.inviteFriendsPresenterModule = Preconditions.checkNotNull(inviteFriendsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have been called; otherwise build throws IllegalStateException naming the
     * missing class.
     */
    public InviteFriendsComponent build() {
      Preconditions.checkBuilderRequirement(
          inviteFriendsPresenterModule, InviteFriendsPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInviteFriendsComponent(inviteFriendsPresenterModule, appComponent);
    }
  }
}
