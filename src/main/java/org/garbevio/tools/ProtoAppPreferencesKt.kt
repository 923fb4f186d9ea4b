/*
 * Provides a Kotlin builder scope for ProtoAppPreferences. Dsl wraps a ProtoAppPreferences.Builder
 * and exposes each field as a property whose getter and setter read and write that builder
 * directly, plus a clear method per field. A Dsl is created only through _create and turned into a
 * message with _build. protoAppPreferences and copy call these two around the caller's block. The
 * @JvmName annotations keep the Java accessor names, such as getIsFirstLaunch, matching the
 * builder's.
 */
package org.garbevio.tools

public object ProtoAppPreferencesKt {
  /**
   * As a DslMarker, this stops members of an outer DSL receiver from being called implicitly
   * inside a nested block.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
public class Dsl private constructor(
    private val _builder: ProtoAppPreferences.Builder,
  ) {
    /**
     * PublishedApi lets the public inline builder functions call these internal members, and
     * JvmSynthetic hides them from Java callers.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ProtoAppPreferences.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ProtoAppPreferences = _builder.build() 

    public var isFirstLaunch: kotlin.Boolean
      @JvmName("getIsFirstLaunch")
      get() = _builder.isFirstLaunch
      @JvmName("setIsFirstLaunch")
      set(`value`) {
        _builder.isFirstLaunch = value
      }

    /**
     * Each clear method resets the field in the wrapped builder to its default rather than to a
     * value chosen here.
     */
    public fun clearIsFirstLaunch() {
            _builder.clearIsFirstLaunch()
          }
    public var isGdprAccepted: kotlin.Boolean
      @JvmName("getIsGdprAccepted")
      get() = _builder.isGdprAccepted
      @JvmName("setIsGdprAccepted")
      set(`value`) {
        _builder.isGdprAccepted = value
      }

    public fun clearIsGdprAccepted() {
            _builder.clearIsGdprAccepted()
          }
    /**
     * The value is stored as given; nothing here rejects negative counts.
     */
    public var userDeniedNotificationPermissionCount: kotlin.Int
      @JvmName("getUserDeniedNotificationPermissionCount")
      get() = _builder.userDeniedNotificationPermissionCount
      @JvmName("setUserDeniedNotificationPermissionCount")
      set(`value`) {
        _builder.userDeniedNotificationPermissionCount = value
      }

    public fun clearUserDeniedNotificationPermissionCount() {
            _builder.clearUserDeniedNotificationPermissionCount()
          }
    public var fcmToken: kotlin.String
      @JvmName("getFcmToken")
      get() = _builder.fcmToken
      @JvmName("setFcmToken")
      set(`value`) {
        _builder.fcmToken = value
      }

    /**
     * Clearing differs from assigning a value: the builder drops the field back to its default.
     */
    public fun clearFcmToken() {
            _builder.clearFcmToken()
          }
    public var isTokenSent: kotlin.Boolean
      @JvmName("getIsTokenSent")
      get() = _builder.isTokenSent
      @JvmName("setIsTokenSent")
      set(`value`) {
        _builder.isTokenSent = value
      }

    public fun clearIsTokenSent() {
            _builder.clearIsTokenSent()
          }
    public var isReferrerOrganic: kotlin.Boolean
      @JvmName("getIsReferrerOrganic")
      get() = _builder.isReferrerOrganic
      @JvmName("setIsReferrerOrganic")
      set(`value`) {
        _builder.isReferrerOrganic = value
      }

    public fun clearIsReferrerOrganic() {
            _builder.clearIsReferrerOrganic()
          }
    public var isReferrerChecked: kotlin.Boolean
      @JvmName("getIsReferrerChecked")
      get() = _builder.isReferrerChecked
      @JvmName("setIsReferrerChecked")
      set(`value`) {
        _builder.isReferrerChecked = value
      }

    public fun clearIsReferrerChecked() {
            _builder.clearIsReferrerChecked()
          }  }
}
