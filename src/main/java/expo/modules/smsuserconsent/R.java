package expo.modules.smsuserconsent;

public final class R {
  private R() {}
}
