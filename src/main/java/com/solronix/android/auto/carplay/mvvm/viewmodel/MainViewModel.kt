package com.solronix.android.auto.carplay.mvvm.viewmodel

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.solronix.android.auto.carplay.mvvm.enums.ConnectionType
import com.solronix.android.auto.carplay.mvvm.repository.MainRepository
import database.entity.DocumentEntity
import database.entity.EmailEntry
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.ServiceGroup
import models.ServiceListItem

/**
 * Shared by the activity's screens: the user, the connection choice, services, emergency mails,
 * tracking and car documents.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Fragments obtain this view model with activityViewModels, so they share this one repository.
     */
    val repository = MainRepository(application)

    /**
     * Set by ConnectionChoiceScreen and read by ConnectScreen.
     */
    var connectionType: ConnectionType? = null

    /**
     * Observers get the current list and each later change.
     */
    val emails = repository.recipients.getAllRecipients()

    val documents = repository.documents.getAllDocuments()

    /**
     * Tells the callback whether this is the first run, which lasts until a name is submitted.
     */
    fun checkFirstRun(callback: (Boolean) -> Unit) =
        firstRunCallback(callback, repository.preferences.getBoolean("firstRun", true))

    /**
     * From then on checkFirstRun reports false.
     */
    fun onNameSubmit() = repository.preferences.edit { putBoolean("firstRun", false) }

    fun setUserName(name: String) = repository.preferences.edit { putString("userName", name) }

    /**
     * Hands on "" when no name is stored.
     */
    fun getUserName(callback: (String) -> Unit) =
        userNameCallback(callback, repository.preferences.getString("userName", ""))

    /**
     * The title is the stored user name.
     */
    fun loadTitle(callback: (String) -> Unit) = getUserName(callback)

    /**
     * Service writes and loads take turns in call order, so a list loaded after an add or remove
     * shows it.
     */
    private val serviceLock = Mutex()

    /**
     * The lock is fair, so this runs after any write or load already waiting on it.
     */
    fun addService(title: String, note: String) {
        viewModelScope.launch { serviceLock.withLock { addServiceToRepository(this@MainViewModel, title, note) } }
    }

    fun removeService(id: Int) {
        // id is the service row's id.
        viewModelScope.launch { serviceLock.withLock { repository.services.deleteById(id) } }
    }

    /**
     * Each month gives a header with the sum of its expenses, followed by its services.
     */
    fun loadServices(callback: (List<ServiceListItem>) -> Unit) {
        // All months and their services are read in one hold of the lock, so no add or remove
        // lands between them.
        viewModelScope.launch {
            val items = ArrayList<ServiceListItem>()
            serviceLock.withLock {
                for (month in repository.services.getAllMonths()) {
                    val services = loadServices(this@MainViewModel, ServiceGroup(month.monthName))
                    // Expenses 10 and 25 give a header total of 35.
                    items.add(ServiceListItem.Header(month.monthName, services.sumOf { it.expense }))
                    services.mapTo(items) { ServiceListItem.Service(it.id, it.serviceName, it.monthName, it.expense) }
                }
            }
            // Runs on the main thread after the lock is released; with no months it gets an empty
            // list.
            callback(items)
        }
    }

    fun addEmail(email: String) {
        // Recipient writes do not use the service lock.
        viewModelScope.launch { repository.recipients.insert(EmailEntry(0, email)) }
    }

    fun deleteEmail(email: String) {
        viewModelScope.launch { repository.recipients.deleteByName(email) }
    }

    /**
     * Reads the recipients afresh and hands on the first one's email, or "" when there is none.
     */
    fun getEmergencyMail(callback: (String) -> Unit) {
        val recipients = repository.recipients.getAllRecipients()
        // observeForever has no lifecycle to end it, so the observer removes itself on the first
        // value.
        recipients.observeForever(object : Observer<List<EmailEntry>> {
            override fun onChanged(value: List<EmailEntry>) {
                recipients.removeObserver(this)
                // The first recipient in the query's order becomes the emergency address.
                emitEmergencyMail(callback, value.firstOrNull()?.email ?: "")
            }
        })
    }

    /**
     * Hands the text to a mail app as a mailto message to the recipient, then reports it sent.
     */
    fun sendMail(to: String, text: String, onSent: () -> Unit) {
        // The application context can only start an activity with FLAG_ACTIVITY_NEW_TASK; with no
        // app for mailto, startActivity throws.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$to"))
            .putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getApplication<Application>().startActivity(intent)
        // Runs as soon as the mail app is launched, before the user sends anything.
        onSent()
    }

    fun setTrackingEnabled(enabled: Boolean) = repository.preferences.edit { putBoolean("tracking", enabled) }

    /**
     * Off until first set.
     */
    fun isTrackingEnabled() = repository.preferences.getBoolean("tracking", false)

    fun addDocument(name: String, image: String) {
        // id 0 lets the database assign one.
        viewModelScope.launch { repository.documents.insert(DocumentEntity(0, name, image)) }
    }

    fun deleteDocument(id: Int) {
        viewModelScope.launch { repository.documents.deleteById(id) }
    }
}
