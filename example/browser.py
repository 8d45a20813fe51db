#!/usr/bin/env python3
"""Plays the desktop's browser for the example's `login` run: opens the URL, submits the page's
form (its hidden inputs, to its action) as the page's script would, follows the redirects and
writes each step to example/target/browser.trace."""
import os
import sys
import urllib.parse
import urllib.request
from html.parser import HTMLParser

TRACE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "target", "browser.trace")


class Form(HTMLParser):
    def __init__(self):
        super().__init__()
        self.action, self.fields = None, {}

    def handle_starttag(self, tag, attrs):
        a = dict(attrs)
        if tag == "form":
            self.action = a.get("action")
        elif tag == "input" and a.get("type") == "hidden":
            self.fields[a.get("name")] = a.get("value", "")


def main(url):
    os.makedirs(os.path.dirname(TRACE), exist_ok=True)
    with open(TRACE, "a") as trace:
        trace.write("open " + url + "\n")
        page = urllib.request.urlopen(url)
        form = Form()
        form.feed(page.read().decode("utf-8", "replace"))
        if form.action:
            data = urllib.parse.urlencode(form.fields).encode()
            trace.write("submit " + form.action + " " + str(form.fields) + "\n")
            page = urllib.request.urlopen(form.action, data)
        trace.write("shown " + page.geturl() + "\n")


if __name__ == "__main__":
    main(sys.argv[1])
