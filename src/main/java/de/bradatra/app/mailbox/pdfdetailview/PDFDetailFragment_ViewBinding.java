/*
 * Binds four views of a PDFDetailFragment's layout to its fields and clears them again. The
 * constructor looks up each view by id in the given root view and casts it. unbind nulls the
 * fields and the stored target.
 */
package de.bradatra.app.mailbox.pdfdetailview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ortiz.touchview.TouchImageView;

import de.bradatra.app.R;

public final class PDFDetailFragment_ViewBinding implements Unbinder {
  private PDFDetailFragment target;

  @UiThread
  public PDFDetailFragment_ViewBinding(PDFDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.imageViewPdfPage = Utils.findRequiredViewAsType(source, R.id.iv_pdf_page, "field 'imageViewPdfPage'", TouchImageView.class);
    target.textViewPageCount = Utils.findRequiredViewAsType(source, R.id.tv_page_count, "field 'textViewPageCount'", TextView.class);
    target.btnPrevious = Utils.findRequiredViewAsType(source, R.id.button_pre_doc, "field 'btnPrevious'", FloatingActionButton.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.button_next_doc, "field 'btnNext'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    PDFDetailFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewPdfPage = null;
    target.textViewPageCount = null;
    target.btnPrevious = null;
    target.btnNext = null;
  }
}
