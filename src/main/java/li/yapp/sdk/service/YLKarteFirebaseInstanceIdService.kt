/*
 * Declares a bare class with no members, constructor logic or behavior.
 */
package li.yapp.sdk.service

class YLKarteFirebaseInstanceIdService
