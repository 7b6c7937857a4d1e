/*
 * Wires InviteCodeActivity's presenter from two sources: the presenter module supplies the view,
 * and AppComponent supplies the user repository and the scheduler provider. A Builder collects
 * both and requires each of them before build(). After that, inject() creates a presenter and
 * writes it into the activity's field. The component keeps no presenter of its own, so every
 * inject call builds a new one.
 */
package com.velvoro.velvoro.food.invitecode;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerInviteCodeComponent implements InviteCodeComponent {
  private final InviteCodePresenterModule inviteCodePresenterModule;

  private final AppComponent appComponent;

  private DaggerInviteCodeComponent(InviteCodePresenterModule inviteCodePresenterModuleParam,
      AppComponent appComponentParam) {
    this.inviteCodePresenterModule = inviteCodePresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Arguments follow the constructor order of repository, view, schedulers; a null from either
   * AppComponent method fails here with NullPointerException, before the presenter is built.
   */
  private InviteCodePresenter getInviteCodePresenter() {
    return new InviteCodePresenter(Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), InviteCodePresenterModule_ProvideInviteCodeContractViewFactory.provideInviteCodeContractView(inviteCodePresenterModule), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private InviteCodeActivity injectInviteCodeActivity(InviteCodeActivity instance) {
    InviteCodeActivity_MembersInjector.injectMInviteCodePresenter(instance, getInviteCodePresenter());
    return instance;
  }

  @Override
  public void inject(InviteCodeActivity activity) {
    injectInviteCodeActivity(activity);
  }

  public static final class Builder {
    private InviteCodePresenterModule inviteCodePresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Setters reject null at once through checkNotNull, so a bad argument fails at the call, not
     * at build().
     */
    public Builder inviteCodePresenterModule(InviteCodePresenterModule module) {
      this.inviteCodePresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException for a setter that was never called, so
     * appComponent() and inviteCodePresenterModule() must both run before build().
     */
    public InviteCodeComponent build() {
      Preconditions.checkBuilderRequirement(inviteCodePresenterModule, InviteCodePresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInviteCodeComponent(inviteCodePresenterModule, appComponent);
    }
  }
}
