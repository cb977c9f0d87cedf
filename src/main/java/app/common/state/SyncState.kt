/*
 * Three sync states, syncing, synced or not synced, as data-free singletons.
 */
package app.common.state

sealed class SyncState {
    object SyncStateSyncing : SyncState()
    object SyncStateSynced : SyncState()
    object SyncStateNotSynced : SyncState()
}
