CREATE TABLE short_conversation (row_id INTEGER PRIMARY KEY, loai TEXT, loai_con TEXT, title TEXT, noi_dung TEXT, link_audio TEXT);
CREATE TEMP TABLE kind (k INTEGER PRIMARY KEY, loai TEXT, loai_con TEXT, label TEXT);
INSERT INTO kind (loai, loai_con, label) VALUES
('easy', '', 'Easy Reading'),
('s', '', 'Story'),
('dating', '', 'Dating'),
('restaurant', '', 'Restaurant'),
('sports', '', 'Sports'),
('safety', '', 'Safety'),
('travel', '', 'Travel'),
('jobs', '', 'Jobs'),
('food', '', 'Food'),
('shop', '', 'Shopping'),
('housing', '', 'Housing'),
('election', '', 'Election'),
('health', '', 'Health'),
('entertainment', '', 'Entertainment'),
('intermedicate_listen', 'I. Small Talk', 'I. Small Talk'),
('intermedicate_listen', 'II. College Life', 'II. College Life'),
('intermedicate_listen', 'III. At the Library', 'III. At the Library'),
('intermedicate_listen', 'IV. Transferring to a University', 'IV. Transferring to a University'),
('intermedicate_listen', 'V. Socializing', 'V. Socializing'),
('intermedicate_listen', 'VI. Dating', 'VI. Dating'),
('intermedicate_listen', 'VII. Renting an Apartment', 'VII. Renting an Apartment'),
('intermedicate_listen', 'VIII. Taking the Bus', 'VIII. Taking the Bus'),
('intermedicate_listen', 'IX. Daily Life', 'IX. Daily Life'),
('intermedicate_listen', 'X. Shopping', 'X. Shopping'),
('intermedicate_listen', 'XI. At the Bank', 'XI. At the Bank'),
('intermedicate_listen', 'XII. Food', 'XII. Food'),
('intermedicate_listen', 'XIII. At a Restaurant', 'XIII. At a Restaurant'),
('intermedicate_listen', 'XIV. Buying a Car', 'XIV. Buying a Car'),
('intermedicate_listen', 'XV. Driving', 'XV. Driving'),
('intermedicate_listen', 'XVI. Health', 'XVI. Health'),
('intermedicate_listen', 'XVII. Employment', 'XVII. Employment'),
('intermedicate_listen', 'XVIII. Unemployment', 'XVIII. Unemployment'),
('intermedicate_listen', 'XIX. Travel', 'XIX. Travel'),
('intermedicate_listen', 'XX. At a Hotel', 'XX. At a Hotel'),
('intermedicate_listen', 'XXI. Buying a House', 'XXI. Buying a House'),
('intermedicate_listen', 'XXII. Selling a House', 'XXII. Selling a House'),
('intermedicate_listen', 'XXIII. In a New Neighborhood', 'XXIII. In a New Neighborhood'),
('intermedicate_listen', 'XXIV. Crime', 'XXIV. Crime'),
('intermedicate_listen', 'XXV. Voting', 'XXV. Voting');
CREATE TEMP TABLE sample (s INTEGER PRIMARY KEY, title TEXT, body TEXT);
INSERT INTO sample VALUES
(1, 'Meeting a Friend', 'A: Hello! Good to see you.*B: Hello! How are you today?*A: I am good, thank you. I am going to work.*B: Have a good day!'),
(2, 'Making Plans', 'A: What do you want to do this weekend?*B: Let us travel to the sea.*A: Good idea. We can listen to music on the train.'),
(3, 'Asking for Help', 'A: Excuse me, can you help me?*B: Of course. What do you need?*A: I am looking for a good place to eat.*B: The food at the corner is very good.');
INSERT INTO short_conversation (loai, loai_con, title, noi_dung, link_audio)
SELECT loai, loai_con, label || ' ' || s || ': ' || title, body, 'http://files.example/audio/lesson' || s || '.mp3'
FROM kind JOIN sample ORDER BY k, s;
DROP TABLE kind;
DROP TABLE sample;
