package app.iconic.welcome

/** A callback without arguments or result, such as "the node list is in". */
typealias Action = () -> Unit
