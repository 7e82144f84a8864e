/*
 * Recursively gathers the PDF nodes found under a mailbox node, descending only into folder
 * children.
 */
package de.bradatra.app.util

import de.bradatra.app.data.mailbox.Node

fun appendAllNodes(node: Node): List<Node> = mutableListOf<Node>().apply {
    node.children.forEach { child ->
        if (child.name.contains(".pdf", true)) {
            add(child)
        } else if (child.type.equals("folder", true)) {
            addAll(appendAllNodes(child))
        }
    }
}
