/*
 * Declares an empty interface with no members to implement.
 */
package li.yapp.sdk.model.data

interface YLBioCallback
