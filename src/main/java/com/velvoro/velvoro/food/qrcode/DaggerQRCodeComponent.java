/*
 * Wires the QR scanner screen's presenter into QRCodeActivity. The builder collects two things: a
 * QRCodePresenterModule, which supplies the view, and an AppComponent, which supplies the
 * scheduler and the two repositories. build refuses to run unless both are set. Each inject call
 * constructs a fresh QRCodePresenter from those four pieces and writes it into the activity field
 * through QRCodeActivity_MembersInjector.
 */
package com.velvoro.velvoro.food.qrcode;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerQRCodeComponent implements QRCodeComponent {

  private final QRCodePresenterModule qRCodePresenterModule;

  private final AppComponent appComponent;

  private DaggerQRCodeComponent(
      QRCodePresenterModule qRCodePresenterModuleParam, AppComponent appComponentParam) {

    this.qRCodePresenterModule = qRCodePresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private QRCodePresenter getQRCodePresenter() {
    // A null from the module or from any AppComponent getter aborts with a NullPointerException
    // before the presenter exists; the presenter constructor then registers itself with the view.
    return new QRCodePresenter(QRCodePresenterModule_ProvideQRCodeContractViewFactory.provideQRCodeContractView(qRCodePresenterModule), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getGlobalSettingRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(QRCodeActivity activity) {
    injectQRCodeActivity(activity);
  }

  @CanIgnoreReturnValue
  private QRCodeActivity injectQRCodeActivity(QRCodeActivity instance) {
    // A new presenter is built per call, so injecting twice replaces the field and registers a
    // second presenter with the view.
    QRCodeActivity_MembersInjector.injectQRCodePresenter(instance, getQRCodePresenter());
    return instance;
  }

  public static final class Builder {
    private QRCodePresenterModule qRCodePresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder qRCodePresenterModule(QRCodePresenterModule qRCodePresenterModule) {
      this.qRCodePresenterModule = Preconditions.checkNotNull(qRCodePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public QRCodeComponent build() {
      // A setter that was never called causes an IllegalStateException here; null arguments were
      // already rejected with a NullPointerException by the setters.
      Preconditions.checkBuilderRequirement(qRCodePresenterModule, QRCodePresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerQRCodeComponent(qRCodePresenterModule, appComponent);
    }
  }
}
