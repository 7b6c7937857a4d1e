/*
 * Builds the coupon screen's dependency graph and fills the presenter field of
 * MemberCouponsActivity. The Builder must get both a MemberCouponsPresenterModule and an
 * AppComponent before build() stores them. Each inject call then makes a fresh
 * MemberCouponsPresenter and hands it to MemberCouponsActivity_MembersInjector. The presenter is
 * built from the app component's user repository, area repository and scheduler provider, plus the
 * view held by the module.
 */
package com.velvoro.velvoro.food.member.coupons;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerMemberCouponsComponent implements MemberCouponsComponent {
  private final MemberCouponsPresenterModule memberCouponsPresenterModule;

  private final AppComponent appComponent;

  private DaggerMemberCouponsComponent(MemberCouponsPresenterModule memberCouponsPresenterModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.memberCouponsPresenterModule = memberCouponsPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is made on every call, so injecting the same activity twice gives two
   * presenters. A null from any app component getter fails here with a NullPointerException that
   * carries the given message.
   */
  private MemberCouponsPresenter getMemberCouponsPresenter() {
    return new MemberCouponsPresenter(Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getAreaRepository(), "Cannot return null from a non-@Nullable component method"), MemberCouponsPresenterModule_ProvideMemberCouponsContractViewFactory.provideMemberCouponsContractView(memberCouponsPresenterModule), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(MemberCouponsActivity activity) {
    injectMemberCouponsActivity(activity);
  }

  @CanIgnoreReturnValue
  private MemberCouponsActivity injectMemberCouponsActivity(MemberCouponsActivity instance) {
    MemberCouponsActivity_MembersInjector.injectMemberCouponsPresenter(instance, getMemberCouponsPresenter());
    return instance;
  }

  public static final class Builder {
    private MemberCouponsPresenterModule memberCouponsPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder memberCouponsPresenterModule(
        MemberCouponsPresenterModule memberCouponsPresenterModule) {
      // A null argument is rejected here at once, not later at build time.
      this.memberCouponsPresenterModule = Preconditions.checkNotNull(memberCouponsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws if a setter was never called, so both setters are required.
     * They may be called in either order.
     */
    public MemberCouponsComponent build() {
      Preconditions.checkBuilderRequirement(memberCouponsPresenterModule, MemberCouponsPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMemberCouponsComponent(memberCouponsPresenterModule, appComponent);
    }
  }
}
