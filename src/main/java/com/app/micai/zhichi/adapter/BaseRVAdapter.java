/*
 * Base adapter that creates one ViewBinding per row through the subclass's inflateBinding and
 * keeps it on the holder. Subclasses then bind a row by casting holder.binding to their own
 * binding type. The row count comes from the list given to setItems.
 */
package com.app.micai.zhichi.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

public abstract class BaseRVAdapter<T extends ViewBinding, E> extends RecyclerView.Adapter<BaseRVAdapter.BindingViewHolder> {

    /**
     * onCreateViewHolder passes attachToParent as false, because RecyclerView attaches row views
     * itself.
     */
    abstract public T inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, int viewType);

    public  List<E> items;

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingViewHolder(inflateBinding(LayoutInflater.from(parent.getContext()), parent, false, viewType));
    }

    public void setItems(List<E> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // setItems must have been given a non-null list before the RecyclerView asks for a count,
        // since its size is read directly.
        return items.size();
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public ViewBinding binding;

        public BindingViewHolder(@NonNull ViewBinding object) {
            // The binding's root becomes the holder's itemView.
            super(object.getRoot());
            binding = object;
        }
    }
}
