/*
 * ViewModel holding one public DocumentFragmentModel field, with no logic of its own.
 */
package de.valvono.viewmodel;

import androidx.lifecycle.ViewModel;

import de.valvono.ui.DocumentFragmentModel;

public class DocumentInfoViewModel extends ViewModel {
    public DocumentFragmentModel documentFragmentModel;
}
