// Stand-in (stubs/): how a consent was given.
package consenttypes

enum class ConsentType { EXPLICIT, IMPLICIT }
