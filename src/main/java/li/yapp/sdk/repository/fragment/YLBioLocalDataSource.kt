/*
 * Declares an empty class with no members or constructor parameters.
 */
package li.yapp.sdk.repository.fragment

class YLBioLocalDataSource
