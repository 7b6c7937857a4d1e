/*
 * Wires the coupon detail screen. The Builder collects a presenter module and the app-wide
 * AppComponent, and build checks that both are present. inject then creates a
 * MemberCouponsDetailPresenter from the app component's user repository, area repository and
 * scheduler plus the module's view, and stores it in the activity's field. Both parts must be
 * given to the builder before build is called.
 */
package com.velvoro.velvoro.food.member.couponsdetail;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMemberCouponsDetailComponent implements MemberCouponsDetailComponent {
  private final MemberCouponsDetailPresenterModule memberCouponsDetailPresenterModule;

  private final AppComponent appComponent;

  private DaggerMemberCouponsDetailComponent(
      MemberCouponsDetailPresenterModule memberCouponsDetailPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.memberCouponsDetailPresenterModule = memberCouponsDetailPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new presenter on each call; each app component getter is checked, so a null
  // repository or scheduler fails at once with a NullPointerException instead of reaching the
  // presenter.
  private MemberCouponsDetailPresenter getMemberCouponsDetailPresenter() {
    return new MemberCouponsDetailPresenter(
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getAreaRepository(), "Cannot return null from a non-@Nullable component method"),
        MemberCouponsDetailPresenterModule_ProvideMemberCouponsDetailContractViewFactory.provideMemberCouponsDetailContractView(memberCouponsDetailPresenterModule),
        Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(MemberCouponsDetailActivity memberCouponsDetailActivity) {
    injectMemberCouponsDetailActivity(memberCouponsDetailActivity);
  }

  @CanIgnoreReturnValue
  private MemberCouponsDetailActivity injectMemberCouponsDetailActivity(
      MemberCouponsDetailActivity instance) {
    // Injection goes straight to the field setter with a freshly built presenter, so calling
    // inject twice replaces the activity's presenter with a second instance.
    MemberCouponsDetailActivity_MembersInjector.injectMemberCouponsDetailPresenter(instance, getMemberCouponsDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private MemberCouponsDetailPresenterModule memberCouponsDetailPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder memberCouponsDetailPresenterModule(
        MemberCouponsDetailPresenterModule memberCouponsDetailPresenterModule) {
      // Null is rejected here with a NullPointerException rather than being stored and reported
      // later by build.
      this.memberCouponsDetailPresenterModule = Preconditions.checkNotNull(memberCouponsDetailPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MemberCouponsDetailComponent build() {
      // Each required part left unset makes build throw IllegalStateException naming the missing
      // class.
      Preconditions.checkBuilderRequirement(memberCouponsDetailPresenterModule, MemberCouponsDetailPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMemberCouponsDetailComponent(memberCouponsDetailPresenterModule, appComponent);
    }
  }
}
